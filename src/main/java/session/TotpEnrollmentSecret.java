/*
 * Holds what an enrollment start returns: secret key, algorithm name, code length, code interval,
 * deadline and session info, together with the FirebaseAuth instance. The tests build it from a
 * start response and refuse an empty secret key before it gets here; the constructor itself
 * validates nothing.
 */
package session;

import com.google.firebase.auth.FirebaseAuth;

/** The secret of a TOTP second factor being enrolled, with the values it is used with. */
public final class TotpEnrollmentSecret {

    public final String secretKey;
    public final String algorithm;
    public final int codeLength;
    public final int codeInterval;
    public final long deadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public TotpEnrollmentSecret(String secretKey, String algorithm, int codeLength, int codeInterval, long deadline, String sessionInfo, FirebaseAuth auth) {
        this.secretKey = secretKey;
        this.algorithm = algorithm;
        this.codeLength = codeLength;
        this.codeInterval = codeInterval;
        this.deadline = deadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
