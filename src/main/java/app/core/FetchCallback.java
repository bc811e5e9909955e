/*
 * Receives one fetch outcome in a single call: source, status, error, body bytes and headers.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface FetchCallback {

    void onFetched(String source, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
