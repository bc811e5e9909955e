// Stands in for a Play services parcelable nested in records that TypedParcelCreator reads. Nothing
// reads its fields, so its CREATOR reads the object header and moves to the object's end.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import parcels.ParcelReader;

public final class g0_2 {

    public static final Parcelable.Creator<g0_2> CREATOR = ParcelReader.skipping(g0_2::new, g0_2[]::new);
}
