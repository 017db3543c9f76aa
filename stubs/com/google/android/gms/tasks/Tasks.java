// Stand-in for com.google.android.gms.tasks.Tasks (Google Play services), this project's own code:
// the two factories the other stand-ins use to hand out completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() { }

    public static <T> Task<T> forResult(T result) { return new Task<>(result, null); }

    public static <T> Task<T> forException(Exception exception) {
        if (exception == null) throw new NullPointerException("exception");
        return new Task<>(null, exception);
    }
}
