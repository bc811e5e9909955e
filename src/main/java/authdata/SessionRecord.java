/*
 * Immutable session record that joins a profile, an account, an auth detail, a string and two
 * record lists. It holds its own account besides the one inside profile, and nothing here keeps
 * the two in step.
 */
package authdata;

import auth.AuthRecord;
import auth.LinkRecord;
import auth.LongStringRecord;

import java.util.ArrayList;

public final class SessionRecord {

    public final ArrayList<LongStringRecord> longStringRecords;
    public final ProfileRecord profile;
    public final String string3;
    public final AuthRecord detail;
    public final AccountInfo account;
    public final ArrayList<LinkRecord> links;

    public SessionRecord(ArrayList<LongStringRecord> longStringRecords, ProfileRecord profile, String string3, AuthRecord detail, AccountInfo account, ArrayList<LinkRecord> links) {
        this.longStringRecords = longStringRecords;
        this.profile = profile;
        this.string3 = string3;
        this.detail = detail;
        this.account = account;
        this.links = links;
    }
}
