/*
 * Stores a provider id, the FirebaseAuth instance to use and an int of flags, all fixed at
 * construction.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

/** Builds a sign-in through the identity provider providerId. */
public final class ProviderBuilder {

    public final String providerId;
    public final FirebaseAuth auth;
    public final int flags;

    public ProviderBuilder(String providerId, FirebaseAuth auth, int flags) {
        this.providerId = providerId;
        this.auth = auth;
        this.flags = flags;
    }
}
