/*
 * Immutable triple of a string, a long and an int, each set once by the constructor.
 */
package app.core;

public final class StringLongRecord {

    public final String string1;
    public final long long2;
    public final int int3;

    public StringLongRecord(String string1, long long2, int int3) {
        this.string1 = string1;
        this.long2 = long2;
        this.int3 = int3;
    }
}
