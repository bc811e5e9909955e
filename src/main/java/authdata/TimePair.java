/*
 * Immutable pair of longs, rebuilt by the TypedParcelCreator with selector 18; the constructor
 * does not relate first to second.
 */
package authdata;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

public final class TimePair {

    public final long first;
    public final long second;
    public static final Parcelable.Creator<TimePair> CREATOR = new TypedParcelCreator(18);

    public TimePair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
