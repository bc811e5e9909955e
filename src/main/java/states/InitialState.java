/*
 * Single shared state of rank 0; the private constructor prevents others.
 */
package states;

public final class InitialState extends LoadState {

    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
