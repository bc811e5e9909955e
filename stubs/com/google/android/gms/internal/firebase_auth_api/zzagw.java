// Stands in for a Play services parcelable nested in records that TypedParcelCreator reads. Nothing
// reads its fields, so its CREATOR reads the object header and moves to the object's end.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

import parcels.ParcelReader;

public final class zzagw {

    public static final Parcelable.Creator<zzagw> CREATOR = ParcelReader.skipping(zzagw::new, zzagw[]::new);
}
