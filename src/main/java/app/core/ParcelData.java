package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelData extends AbstractSafeParcelable {

    public String name;
    public String tag;
    public LocationParcel location;
    public long startTime;
    public boolean enabled;
    public String description;
    public final EntryParcel primary;
    public long lastTime;
    public EntryParcel secondary;
    public final long duration;
    public final EntryParcel tertiary;
    public static final Parcelable.Creator<ParcelData> CREATOR = new TypedParcelCreator(1);

    /**
     * Copies references, not contents, so afterwards both objects share the same location and
     * entry parcels.
     */
    public ParcelData(ParcelData parcelData) {
        l8.a_2.r(parcelData);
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
        // The value returned here goes to the closing call at the end, so every field write must
        // sit between the two.
        int headerStart = l8.a_2.A0(20293, parcel);
        // Ids 2 to 12 identify the fields in the parcel. Changing or reusing one leaves data
        // written under the old id unreadable by the matching creator.
        l8.a_2.w0(parcel, 2, this.name, false);
        l8.a_2.w0(parcel, 3, this.tag, false);
        l8.a_2.v0(parcel, 4, this.location, flags, false);
        l8.a_2.t0(parcel, 5, this.startTime);
        l8.a_2.k0(parcel, 6, this.enabled);
        l8.a_2.w0(parcel, 7, this.description, false);
        l8.a_2.v0(parcel, 8, this.primary, flags, false);
        l8.a_2.t0(parcel, 9, this.lastTime);
        l8.a_2.v0(parcel, 10, this.secondary, flags, false);
        l8.a_2.t0(parcel, 11, this.duration);
        l8.a_2.v0(parcel, 12, this.tertiary, flags, false);
        l8.a_2.D0(headerStart, parcel);
    }

    public ParcelData(String name, String tag, LocationParcel location, long startTime, boolean enabled, String description, EntryParcel primary, long lastTime, EntryParcel secondary, long duration, EntryParcel tertiary) {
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
