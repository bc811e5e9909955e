/*
 * Safe-parcel record of a named, timestamped value with a version and an origin, the value itself
 * held in one of four boxed slots. TypedParcelCreator.writeValueRecord does the writing and the
 * creator with selector 9 does the reading, so the two must agree on one layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ValueRecord extends AbstractSafeParcelable {

    public final int version;
    public final String name;
    public final long timestamp;
    /**
     * Boxed types let each value slot be null; the constructor does not require exactly one slot
     * to be set.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;
    public static final Parcelable.Creator<ValueRecord> CREATOR = new TypedParcelCreator(9);

    public ValueRecord(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TypedParcelCreator.writeValueRecord(this, parcel);
    }
}
