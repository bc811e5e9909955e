/*
 * Holds one string, set once in the constructor.
 */
package auth;

public final class SingleStringRecord {

    public final String value;

    public SingleStringRecord(String value) {
        this.value = value;
    }
}
