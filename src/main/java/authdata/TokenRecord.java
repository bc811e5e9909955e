/*
 * Immutable record of two strings and a flag, rebuilt by the TypedParcelCreator with selector 22,
 * with each value stored exactly as passed.
 */
package authdata;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

public final class TokenRecord {

    public final String string1;
    public final String string2;
    public final boolean flag3;
    public static final Parcelable.Creator<TokenRecord> CREATOR = new TypedParcelCreator(22);

    public TokenRecord(String string1, String string2, boolean flag3) {
        this.string1 = string1;
        this.string2 = string2;
        this.flag3 = flag3;
    }
}
