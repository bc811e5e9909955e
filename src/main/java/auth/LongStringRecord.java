/*
 * Immutable record of a long and three strings, rebuilt by the TypedParcelCreator with selector
 * 28. The long comes first in the constructor even though its name carries 3.
 */
package auth;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

public final class LongStringRecord {

    public final long long3;
    public final String string1;
    public final String string2;
    public final String string4;
    public static final Parcelable.Creator<LongStringRecord> CREATOR = new TypedParcelCreator(28);

    public LongStringRecord(long long3, String string1, String string2, String string4) {
        this.long3 = long3;
        this.string1 = string1;
        this.string2 = string2;
        this.string4 = string4;
    }
}
