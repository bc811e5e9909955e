/*
 * Wraps one Bundle for the safe-parcel format. writeToParcel emits an object header, writes the
 * bundle as field 2 and then closes the header, and CREATOR reads it back.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcels.ParcelReader;

import util.ParcelWriter;

public final class BundleWrapper extends AbstractSafeParcelable {

    public final Bundle bundle;
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new TypedParcelCreator(3);

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Writes the bundle under id 2, the layout that case 3 of TypedParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(ParcelReader.OBJECT_ID, parcel);
        ParcelWriter.writeBundle(parcel, 2, bundle, false);
        // Closing after the bundle is written keeps the bundle inside the object's payload, whose
        // size readHeader uses to find where the object ends.
        ParcelWriter.finishHeader(start, parcel);
    }
}
