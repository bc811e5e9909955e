/*
 * Concatenates three strings; a null argument appears as the text null.
 */
package text;

public class Joiner {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
