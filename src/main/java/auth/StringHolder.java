/*
 * Wraps a single string value fixed at construction.
 */
package auth;

public final class StringHolder {

    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
