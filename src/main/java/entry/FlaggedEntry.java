/*
 * Immutable int value paired with a boolean flag.
 */
package entry;

public final class FlaggedEntry {

    public final int value;
    public final boolean flag;

    public FlaggedEntry(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
