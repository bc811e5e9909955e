package source;

/** A signal an event sink passes on. */
public class Signal {
}
