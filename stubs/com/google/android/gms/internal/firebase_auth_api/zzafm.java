// Stands in for Play services' check of whether an app may sign in with Facebook through a
// generic provider. The stand-in grants no exemption.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzafm {

    public static boolean zza(Object app) {
        return false;
    }
}
