// Stands in for Play services' Task: here always a finished one, with a result or an exception.
package com.google.android.gms.tasks;

public final class Task {

    private final Object result;
    private final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Failed tasks give null here; Play services throws RuntimeExecutionException.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
