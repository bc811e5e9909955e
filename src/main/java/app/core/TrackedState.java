package app.core;

/** A state whose changes StateTracker records. */
public class TrackedState {
}
