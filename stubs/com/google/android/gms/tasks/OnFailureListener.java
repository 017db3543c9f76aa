// Stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services), this project's own code.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
