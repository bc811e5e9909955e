/*
 * Posts a DispatchTask to the main looper and checks that the tracker stays untouched until the
 * looper runs. After that it must have received both states, the time, the sticky flag and a null
 * extras bundle.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    @Test
    public void handsTheTrackerTheChangeLater() {
        // Starts non-null, so a null afterwards proves handleChange was given null, not that it
        // was never called.
        Bundle[] extras = {new Bundle()};
        StateTracker tracker = new StateTracker() {
            @Override
            public void handleChange(TrackedState previous, TrackedState current, long time, boolean sticky, Bundle given) {
                extras[0] = given;
                super.handleChange(previous, current, time, sticky, given);
            }
        };
        TrackedState first = new TrackedState();
        TrackedState second = new TrackedState();
        new Handler(Looper.getMainLooper()).post(new DispatchTask(tracker, first, second, 42L, true));
        // The posted task has not run yet, so nothing has reached the tracker.
        assertNull(tracker.current);

        ShadowLooper.idleMainLooper();
        assertSame(first, tracker.previous);
        assertSame(second, tracker.current);
        assertEquals(42L, tracker.time);
        assertTrue(tracker.sticky);
        assertNull(extras[0]);
    }
}
