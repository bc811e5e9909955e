/*
 * Immutable record of three strings, rebuilt by the TypedParcelCreator with selector 26; the
 * constructor stores its arguments as given, nulls included.
 */
package auth;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

public final class TripleStringRecord {

    public final String first;
    public final String second;
    public final String third;
    public static final Parcelable.Creator<TripleStringRecord> CREATOR = new TypedParcelCreator(26);

    public TripleStringRecord(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
