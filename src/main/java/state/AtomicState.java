/*
 * Holds one volatile reference that is changed by compare-and-set, through the public VALUE
 * updater or compareAndSet. A null initial value is stored as Sentinels.NULL, and the comparison
 * is by reference, so expected must be the exact object that was read.
 */
package state;

import internal.Sentinels;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Holds one value, with Sentinels.NULL stored in place of null. */
public final class AtomicState {

    public static final AtomicReferenceFieldUpdater<AtomicState, Object> VALUE = AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");

    private volatile Object value;

    public AtomicState(Object initial) {
        this.value = initial == null ? Sentinels.NULL : initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        return VALUE.compareAndSet(this, expected, update);
    }
}
