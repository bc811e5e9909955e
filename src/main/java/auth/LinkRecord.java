/*
 * Field-less record whose CREATOR skips one whole parcelled object and then returns a new
 * instance.
 */
package auth;

import android.os.Parcelable;

import parcels.ParcelReader;

/** Nothing reads this record's fields, so its CREATOR steps over the whole object. */
public final class LinkRecord {

    public static final Parcelable.Creator<LinkRecord> CREATOR = ParcelReader.skipping(LinkRecord::new, LinkRecord[]::new);
}
