package auth;

/** A part of the sign-in service that a TaggedWrapper wraps. */
public class Component {
}
