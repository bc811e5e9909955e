/*
 * Holds the shared NULL symbol; the private constructor blocks instantiation.
 */
package internal;

import symbols.Symbol;

public final class Sentinels {

    /** Stored in place of null. */
    public static final Symbol NULL = new Symbol("NULL");

    private Sentinels() {
    }
}
