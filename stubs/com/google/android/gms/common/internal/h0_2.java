// Stands in for a Play services parcelable nested in records that TypedParcelCreator reads. Nothing
// reads its fields, so its CREATOR reads the object header and moves to the object's end.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import parcels.ParcelReader;

public final class h0_2 {

    public static final Parcelable.Creator<h0_2> CREATOR = ParcelReader.skipping(h0_2::new, h0_2[]::new);
}
