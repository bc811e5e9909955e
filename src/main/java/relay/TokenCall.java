/*
 * Receives the fetched token, or NO_RECAPTCHA when fetching fails, as the tests show.
 */
package relay;

import com.google.android.gms.tasks.Task;

/** A call that goes on once it has its reCAPTCHA token. */
public interface TokenCall {

    Task withToken(String token);
}
