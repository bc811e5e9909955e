package entries;

/** An entry an event sink holds. */
public class Entry {
}
