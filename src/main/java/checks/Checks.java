/*
 * Static argument checks that return their argument, so a check can wrap an expression in place,
 * plus a null-tolerant equality test.
 */
package checks;

import java.util.Objects;

public final class Checks {

    private Checks() {
    }

    public static String checkNotEmpty(String value) {
        // Both null and "" throw, but " " passes, since only length zero counts as empty.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal.
        return Objects.equals(first, second);
    }
}
