// Stands in for Play services' Continuation: the work run on a finished Task.
package com.google.android.gms.tasks;

public interface Continuation {

    /**
     * Declares no checked exception here; Play services' then may throw Exception.
     */
    Object then(Task task);
}
