package relay;

/** What an event sink sends. */
public class Payload {
}
