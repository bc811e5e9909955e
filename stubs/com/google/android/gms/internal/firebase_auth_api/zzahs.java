// Stands in for Play services' sign-in response type, the result of a sign-in API call.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahs {
}
