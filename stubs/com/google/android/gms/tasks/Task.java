// Stand-in for the Play services Task: a task that is complete calls its listener at once (the
// served library posts it to the main thread, after the caller has read its values).
package com.google.android.gms.tasks;

/**
 * Holds no result or exception, unlike the library's Task.
 */
public class Task<TResult> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
