/*
 * Immutable count with a start time and an end time; the constructor stores them without comparing
 * the two times.
 */
package app.core;

public final class TimedCounter {

    public final int count;
    public final long startTime;
    public final long endTime;

    public TimedCounter(int count, long startTime, long endTime) {
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
