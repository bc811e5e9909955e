/*
 * Casts a task result to String; a non-String result throws ClassCastException.
 */
package unnamed;

public final class TokenResults {

    private TokenResults() {
    }

    /** The token text of an App Check token task's result. */
    public static String consume(Object result) {
        return (String) result;
    }
}
