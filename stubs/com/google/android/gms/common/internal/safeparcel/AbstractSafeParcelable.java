// Stands in for Play services' AbstractSafeParcelable: the base of records that write themselves
// in the safe-parcel field format.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
