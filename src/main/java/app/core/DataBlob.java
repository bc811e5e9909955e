/*
 * Plain record of seven values, among them a byte array and an extras Bundle, rebuilt by the
 * TypedParcelCreator with selector 6.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

public final class DataBlob {

    public final long long1;
    public final byte[] data;
    public final String string3;
    public final Bundle extras;
    public final int int5;
    public final long long6;
    public final String string7;
    public static final Parcelable.Creator<DataBlob> CREATOR = new TypedParcelCreator(6);

    public DataBlob(long long1, byte[] data, String string3, Bundle extras, int int5, long long6, String string7) {
        this.long1 = long1;
        // The array is stored by reference, so later writes the caller makes to it show through
        // here.
        this.data = data;
        this.string3 = string3;
        this.extras = extras;
        this.int5 = int5;
        this.long6 = long6;
        this.string7 = string7;
    }
}
