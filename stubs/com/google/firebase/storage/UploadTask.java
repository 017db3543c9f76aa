// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage), this project's own code.
// The copy has already happened when the task is handed out, so listeners run at once and are not
// kept; removing them has nothing to do.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    UploadTask(TaskSnapshot result, Exception exception) { super(result, exception); }
    public UploadTask removeOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) { return this; }
    public UploadTask removeOnFailureListener(OnFailureListener listener) { return this; }

    /** The state of a finished upload; the code reads nothing from it. */
    public static class TaskSnapshot {
        TaskSnapshot() { }
    }
}
