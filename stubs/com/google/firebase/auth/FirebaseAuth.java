// Stands in for the sign-in service's entry point. It is not rebuilt: this plain stand-in only
// holds a, the app that it serves.
package com.google.firebase.auth;

public final class FirebaseAuth {

    public final Object a;

    public FirebaseAuth(Object app) {
        this.a = app;
    }
}
