// Stands in for the sign-in service's identity provider activity; only its state H is used here.
package com.google.firebase.auth.internal;

import session.IdpState;

public final class GenericIdpActivity {

    public static IdpState H;
}
