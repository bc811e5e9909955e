/*
 * Safe-parcel record of a name, a BundleWrapper of parameters, an origin and a timestamp.
 * TypedParcelCreator.writeItem does the writing and the creator with selector 4 does the reading,
 * so both must agree on one field layout.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ItemRecord extends AbstractSafeParcelable {

    public final String name;
    public final BundleWrapper params;
    public final String origin;
    public final long timestamp;
    public static final Parcelable.Creator<ItemRecord> CREATOR = new TypedParcelCreator(4);

    public ItemRecord(String name, BundleWrapper params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TypedParcelCreator.writeItem(this, parcel, flags);
    }
}
