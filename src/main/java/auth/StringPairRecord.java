/*
 * Immutable pair of strings, stored in the order they are given.
 */
package auth;

public final class StringPairRecord {

    public final String first;
    public final String second;

    public StringPairRecord(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
