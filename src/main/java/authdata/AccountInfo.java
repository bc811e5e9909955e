/*
 * Immutable account record built from one constructor call. It holds an API-side record, a primary
 * credential, a list of further credentials, strings, two flags, a time pair, an auth detail,
 * provider data and a list of string triples. The TypedParcelCreator with selector 17 rebuilds it
 * from a parcel.
 */
package authdata;

import android.os.Parcelable;

import app.core.TypedParcelCreator;

import auth.AuthRecord;
import auth.TripleStringRecord;

import com.google.android.gms.internal.firebase_auth_api.zzagw;

import java.util.ArrayList;

public final class AccountInfo {

    public final zzagw apiRecord;
    public final CredentialRecord credential;
    public final String string3;
    public final String string4;
    public final ArrayList<CredentialRecord> credentials;
    public final ArrayList<String> strings6;
    public final String string7;
    /**
     * flag8 is a boxed Boolean and may be null, whereas flag10 is a primitive and is always true
     * or false.
     */
    public final Boolean flag8;
    public final TimePair times;
    public final boolean flag10;
    public final AuthRecord detail;
    public final ProviderRecord providers;
    public final ArrayList<TripleStringRecord> tripleRecords;
    public static final Parcelable.Creator<AccountInfo> CREATOR = new TypedParcelCreator(17);

    /**
     * Lists and nested records are stored by reference, not copied.
     */
    public AccountInfo(zzagw apiRecord, CredentialRecord credential, String string3, String string4, ArrayList<CredentialRecord> credentials, ArrayList<String> strings6, String string7, Boolean flag8, TimePair times, boolean flag10, AuthRecord detail, ProviderRecord providers, ArrayList<TripleStringRecord> tripleRecords) {
        this.apiRecord = apiRecord;
        this.credential = credential;
        this.string3 = string3;
        this.string4 = string4;
        this.credentials = credentials;
        this.strings6 = strings6;
        this.string7 = string7;
        this.flag8 = flag8;
        this.times = times;
        this.flag10 = flag10;
        this.detail = detail;
        this.providers = providers;
        this.tripleRecords = tripleRecords;
    }
}
