/*
 * Immutable record of four strings and a flag. string6 comes before flag5 in the parameter list,
 * so positional calls must follow that list, not the numbers in the names.
 */
package auth;

public final class ContactRecord {

    public final String string1;
    public final String string2;
    public final String string4;
    public final String string6;
    public final boolean flag5;

    public ContactRecord(String string1, String string2, String string4, String string6, boolean flag5) {
        this.string1 = string1;
        this.string2 = string2;
        this.string4 = string4;
        this.string6 = string6;
        this.flag5 = flag5;
    }
}
