/*
 * Holds a list of Integer values, stored by reference without copying.
 */
package app.core;

import java.util.ArrayList;

public final class IntegerList {

    public final ArrayList<Integer> values;

    public IntegerList(ArrayList<Integer> values) {
        this.values = values;
    }
}
