/*
 * A state that, in the tests, a later higher-ranked update does not replace.
 */
package states;

public final class FinalState extends LoadState {

    public FinalState(int rank) {
        super(rank);
    }
}
