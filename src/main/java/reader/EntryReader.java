/*
 * Reads an int value and a boolean flag from an entry object.
 */
package reader;

/** Reads the value and flag of an entry. */
public interface EntryReader {

    int readValue(Object entry);

    boolean readFlag(Object entry);
}
