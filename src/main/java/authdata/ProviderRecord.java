/*
 * Immutable pair of lists, one of LongStringRecord and one of LinkRecord entries, rebuilt by the
 * TypedParcelCreator with selector 21. Both lists are stored by reference, not copied.
 */
package authdata;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

import auth.LinkRecord;
import auth.LongStringRecord;

import java.util.ArrayList;

public final class ProviderRecord {

    public final ArrayList<LongStringRecord> longStringRecords;
    public final ArrayList<LinkRecord> links;
    public static final Parcelable.Creator<ProviderRecord> CREATOR = new TypedParcelCreator(21);

    public ProviderRecord(ArrayList<LongStringRecord> longStringRecords, ArrayList<LinkRecord> links) {
        this.longStringRecords = longStringRecords;
        this.links = links;
    }
}
