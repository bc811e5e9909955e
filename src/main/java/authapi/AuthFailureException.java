/*
 * Checked exception for a failed sign-in; detail is public and mutable, and stays null until a
 * caller sets it.
 */
package authapi;

import auth.AuthRecord;

/** A failed sign-in; detail, when set, carries the session's credential. */
public class AuthFailureException extends Exception {

    public AuthRecord detail;

    public AuthFailureException(String message) {
        super(message);
    }
}
