/*
 * Field-less record; its CREATOR moves the parcel past one complete object and then returns a
 * fresh instance.
 */
package common;

import android.os.Parcelable;

import parcels.ParcelReader;

/** Nothing reads this record's fields, so its CREATOR steps over the whole object. */
public final class ParcelableRecord {

    public static final Parcelable.Creator<ParcelableRecord> CREATOR = ParcelReader.skipping(ParcelableRecord::new, ParcelableRecord[]::new);
}
