package com.google.android.gms.tasks;

/**
 * Stand-in for a Play services task that is already complete.
 */
public final class Task {

    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    /** Adds a listener; as the task is complete, it is told at once. */
    public Task a(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return successful;
    }
}
