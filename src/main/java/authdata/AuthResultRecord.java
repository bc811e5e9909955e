/*
 * Groups the account record, a token record and an auth detail into one immutable result; the
 * constructor accepts null for any of them.
 */
package authdata;

import auth.AuthRecord;

public final class AuthResultRecord {

    public final AccountInfo userRecord;
    public final TokenRecord additionalRecord;
    public final AuthRecord detail;

    public AuthResultRecord(AccountInfo userRecord, TokenRecord additionalRecord, AuthRecord detail) {
        this.userRecord = userRecord;
        this.additionalRecord = additionalRecord;
        this.detail = detail;
    }
}
