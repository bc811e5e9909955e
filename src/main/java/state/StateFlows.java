package state;

import symbols.Symbol;

public final class StateFlows {

    /** No value yet. */
    public static final Symbol NONE = new Symbol("NONE");

    private StateFlows() {
    }
}
