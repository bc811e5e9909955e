package session;

/** The state of a sign-in through an identity provider. */
public class IdpState {
}
