/*
 * Immutable pair of a string and a list; the constructor stores the list reference as given.
 */
package results;

import java.util.ArrayList;

public final class StringListResult {

    public final String string2;
    public final ArrayList<String> strings1;

    public StringListResult(String string2, ArrayList<String> strings1) {
        this.string2 = string2;
        this.strings1 = strings1;
    }
}
