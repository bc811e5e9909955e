/*
 * Field-less record whose CREATOR jumps past one whole parcelled object and returns a new
 * instance.
 */
package auth;

import android.os.Parcelable;

import parcels.ParcelReader;

/** Nothing reads this record's fields, so its CREATOR steps over the whole object. */
public final class AuthRecord {

    public static final Parcelable.Creator<AuthRecord> CREATOR = ParcelReader.skipping(AuthRecord::new, AuthRecord[]::new);
}
