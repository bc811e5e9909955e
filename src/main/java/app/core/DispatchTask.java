/*
 * Runnable that captures two TrackedState values, a time and a sticky flag, and when run passes
 * them to its owning StateTracker's handleChange with null as the last argument.
 */
package app.core;

public final class DispatchTask implements Runnable {

    public final TrackedState first;
    public final TrackedState second;
    public final long time;
    public final boolean sticky;
    public final StateTracker owner;

    public DispatchTask(StateTracker owner, TrackedState first, TrackedState second, long time, boolean sticky) {
        this.first = first;
        this.second = second;
        this.time = time;
        this.sticky = sticky;
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handleChange(first, second, time, sticky, null);
    }
}
