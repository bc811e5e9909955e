package handles;

/** What an event sink attaches and detaches. */
public class Handle {
}
