/*
 * Only static helpers live here, and the private constructor blocks instances; concat mutates the
 * builder it is given.
 */
package unnamed;

public final class StringHelper {

    private StringHelper() {
    }

    /** Appends first and second to builder and returns its text. */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
