/*
 * A state with caller-chosen rank; equal or lower ranks do not replace it.
 */
package states;

public final class RankedState extends LoadState {

    public RankedState(int rank) {
        super(rank);
    }
}
