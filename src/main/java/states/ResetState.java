/*
 * A rank-0 state that, in the tests, a ranked update replaces.
 */
package states;

public final class ResetState extends LoadState {

    public ResetState() {
        super(0);
    }
}
