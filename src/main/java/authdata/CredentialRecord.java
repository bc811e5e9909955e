/*
 * Immutable record of seven strings and one flag, rebuilt by the TypedParcelCreator with selector
 * 16.
 */
package authdata;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

public final class CredentialRecord {

    public final String string1;
    public final String string2;
    public final String string5;
    public final String string4;
    public final String string3;
    public final String string6;
    public final boolean flag7;
    public final String string8;
    public static final Parcelable.Creator<CredentialRecord> CREATOR = new TypedParcelCreator(16);

    /**
     * Parameters run string1, string2, string5, string4, string3, matching the field order, so a
     * positional call must follow this list rather than the numbers in the names.
     */
    public CredentialRecord(String string1, String string2, String string5, String string4, String string3, String string6, boolean flag7, String string8) {
        this.string1 = string1;
        this.string2 = string2;
        this.string5 = string5;
        this.string4 = string4;
        this.string3 = string3;
        this.string6 = string6;
        this.flag7 = flag7;
        this.string8 = string8;
    }
}
