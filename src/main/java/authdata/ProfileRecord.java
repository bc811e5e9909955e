/*
 * Immutable profile record of two strings, a list of LongStringRecord, a list of LinkRecord and a
 * nested AccountInfo, rebuilt by the TypedParcelCreator with selector 20.
 */
package authdata;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

import auth.LinkRecord;
import auth.LongStringRecord;

import java.util.ArrayList;

public final class ProfileRecord {

    public final String string1;
    public final String string2;
    public final ArrayList<LongStringRecord> longStringRecords;
    public final ArrayList<LinkRecord> links;
    public final AccountInfo account;
    public static final Parcelable.Creator<ProfileRecord> CREATOR = new TypedParcelCreator(20);

    /**
     * The lists and the nested account are stored by reference, not copied, so later changes to
     * them show through here.
     */
    public ProfileRecord(String string1, String string2, ArrayList<LongStringRecord> longStringRecords, ArrayList<LinkRecord> links, AccountInfo account) {
        this.string1 = string1;
        this.string2 = string2;
        this.longStringRecords = longStringRecords;
        this.links = links;
        this.account = account;
    }
}
