/*
 * Base state carrying an int rank that subclasses fix at construction.
 */
package states;

/** A loading state; a ranked state is replaced only by one of higher rank. */
public class LoadState {

    public final int rank;

    public LoadState(int rank) {
        this.rank = rank;
    }
}
