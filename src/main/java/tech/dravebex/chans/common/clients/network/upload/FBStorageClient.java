/*
 * Implements the upload contract with Firebase Storage, addressing each object by folder, name and
 * type concatenated exactly as given. Both the upload and the download-URL lookup run as Firebase
 * tasks wrapped in an Observable. Each such Observable emits once and completes on success, or
 * errors with the task's exception.
 */
package tech.dravebex.chans.common.clients.network.upload;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

import rx.Emitter;
import rx.Observable;

public class FBStorageClient implements UploadApi {

    private StorageReference sRef;

    public FBStorageClient() {
        sRef = FirebaseStorage.getInstance().getReference();
    }

    @Override
    public Observable<Void> uploadImage(String name,
                                        String folder,
                                        String type,
                                        File image) {
        return Observable.fromEmitter(emitter -> {
            OnSuccessListener<UploadTask.TaskSnapshot> sListener = (taskSnapshot) -> {
                // The stream is typed Void, so null is emitted as the single success signal before
                // completion.
                emitter.onNext(null);
                emitter.onCompleted();
            };
            OnFailureListener fListener = emitter::onError;

            // No separators are added, so for example folder "avatars/", name "abc" and type
            // ".jpg" give the path "avatars/abc.jpg".
            UploadTask task = sRef.child(folder + name + type).putFile(Uri.fromFile(image));
            // On unsubscribe both listeners are detached so a late result no longer reaches the
            // emitter; the upload task itself is not cancelled here.
            emitter.setCancellation(() -> {
                Exception ex = null;

                try {
                    task.removeOnSuccessListener(sListener);
                } catch (Exception e) {
                    ex = e;
                }

                try {
                    task.removeOnFailureListener(fListener);
                } catch (Exception e) {
                    ex = e;
                }

                // Only the last removal failure is kept and reported as an error.
                if (ex != null) {
                    emitter.onError(ex);
                }
            });

            // Listeners are attached after the cancellation is registered, so unsubscribing at any
            // later point can remove them.
            task.addOnSuccessListener(sListener)
                    .addOnFailureListener(fListener);
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<String> getDownloadUrl(String name,
                                             String folder,
                                             String type) {
        return Observable.fromEmitter(emitter -> {
            OnSuccessListener<Uri> sListener = (uri) -> {
                emitter.onNext(uri.toString());
                emitter.onCompleted();
            };

            OnFailureListener fListener = emitter::onError;

            // Nothing is uploaded here; if no object exists at the path, the task fails and the
            // error reaches the failure listener.
            Task<Uri> task = sRef.child(folder + name + type).getDownloadUrl();

            task.addOnSuccessListener(sListener)
                    .addOnFailureListener(fListener);
        }, Emitter.BackpressureMode.BUFFER);
    }
}
