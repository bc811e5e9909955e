/*
 * Parcelable record of two strings, a location, three longs, an enabled flag, a description and
 * three ItemRecord references, written to an Android Parcel in safe-parcel form with a numbered id
 * for each field. It can be built from values, copied from another instance, or rebuilt through
 * CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcels.ParcelReader;

import util.ParcelWriter;

public final class ParcelData extends AbstractSafeParcelable {

    public String name;
    public String tag;
    public ValueRecord location;
    public long startTime;
    public boolean enabled;
    public String description;
    public final ItemRecord primary;
    public long lastTime;
    public ItemRecord secondary;
    public final long duration;
    public final ItemRecord tertiary;
    public static final Parcelable.Creator<ParcelData> CREATOR = new TypedParcelCreator(1);

    /**
     * This is a shallow copy: the record objects are shared between the two instances, not
     * duplicated.
     */
    public ParcelData(ParcelData parcelData) {
        Checks.checkNotNull(parcelData);
        this.name = parcelData.name;
        this.tag = parcelData.tag;
        this.location = parcelData.location;
        this.startTime = parcelData.startTime;
        this.enabled = parcelData.enabled;
        this.description = parcelData.description;
        this.primary = parcelData.primary;
        this.lastTime = parcelData.lastTime;
        this.secondary = parcelData.secondary;
        this.duration = parcelData.duration;
        this.tertiary = parcelData.tertiary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The ids 2 through 12 tag the fields, and the reading side must use the same ids for the
        // same fields.
        int headerStart = ParcelWriter.beginHeader(ParcelReader.OBJECT_ID, parcel);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeString(parcel, 3, this.tag, false);
        ParcelWriter.writeParcelable(parcel, 4, this.location, flags, false);
        ParcelWriter.writeLong(parcel, 5, this.startTime);
        ParcelWriter.writeBoolean(parcel, 6, this.enabled);
        ParcelWriter.writeString(parcel, 7, this.description, false);
        ParcelWriter.writeParcelable(parcel, 8, this.primary, flags, false);
        ParcelWriter.writeLong(parcel, 9, this.lastTime);
        ParcelWriter.writeParcelable(parcel, 10, this.secondary, flags, false);
        ParcelWriter.writeLong(parcel, 11, this.duration);
        ParcelWriter.writeParcelable(parcel, 12, this.tertiary, flags, false);
        // Closes the object opened at headerStart, so every field write must come between the two
        // header calls.
        ParcelWriter.finishHeader(headerStart, parcel);
    }

    /**
     * Stores the arguments as given with no checks, unlike the copy constructor, which checks its
     * argument first.
     */
    public ParcelData(String name, String tag, ValueRecord location, long startTime, boolean enabled, String description, ItemRecord primary, long lastTime, ItemRecord secondary, long duration, ItemRecord tertiary) {
        this.name = name;
        this.tag = tag;
        this.location = location;
        this.startTime = startTime;
        this.enabled = enabled;
        this.description = description;
        this.primary = primary;
        this.lastTime = lastTime;
        this.secondary = secondary;
        this.duration = duration;
        this.tertiary = tertiary;
    }
}
