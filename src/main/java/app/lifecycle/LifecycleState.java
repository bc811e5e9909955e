/*
 * Five states in fixed declaration order, so DETACHED has ordinal 0 and PAUSED ordinal 4.
 */
package app.lifecycle;

/** The order is fixed: MatrixParser switches on the ordinal, and 1 is RESUMED. */
public enum LifecycleState {
    DETACHED, RESUMED, INACTIVE, HIDDEN, PAUSED
}
