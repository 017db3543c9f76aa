// Stand-in for com.google.android.gms.tasks.Task (Google Play services), this project's own code.
// Every Task here is already complete when it is handed out, so each listener added runs at once,
// on the thread that adds it, and is not kept.
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;
    private final Exception exception;

    /** A completed task: successful with result when exception is null, failed otherwise. */
    protected Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() { return exception == null; }

    /** The result; on a failed task this throws its exception wrapped in a RuntimeException. */
    public T getResult() {
        // The library throws RuntimeExecutionException here. This stub throws a plain
        // RuntimeException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Exception getException() { return exception; }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
