// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Google Play services), this project's own code.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
