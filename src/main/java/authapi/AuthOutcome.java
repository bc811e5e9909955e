package authapi;

/** The outcome of a sign-in. */
public interface AuthOutcome {
}
