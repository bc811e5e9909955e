/*
 * IllegalStateException whose message carries the int code, e.g. Unexpected state 3.
 */
package ui;

public final class UnexpectedStateException extends IllegalStateException {

    public UnexpectedStateException(int code) {
        super("Unexpected state " + code);
    }
}
