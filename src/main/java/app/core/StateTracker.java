/*
 * Keeps only the latest change: each handleChange call overwrites previous, current, time and
 * sticky together, so earlier changes are not kept.
 */
package app.core;

import android.os.Bundle;

/** Records the last state change it is handed. */
public class StateTracker {

    public TrackedState previous;
    public TrackedState current;
    public long time;
    public boolean sticky;

    public void handleChange(TrackedState previous, TrackedState current, long time, boolean sticky, Bundle extras) {
        this.previous = previous;
        this.current = current;
        this.time = time;
        this.sticky = sticky;
    }
}
