// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage), this project's own
// code: an object path inside the local bucket folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private final File bucket;
    private final String path;   // "" for the root, otherwise segments joined by "/"

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (part.equals("..") || part.equals(".")) throw new IllegalArgumentException("Invalid path " + pathString);
            sb.append(sb.length() == 0 ? "" : "/").append(part);
        }
        return new StorageReference(bucket, sb.toString());
    }

    /** Copies the file at uri.getPath() to this object's place in the bucket; the task is already complete. */
    public UploadTask putFile(Uri uri) {
        File target = file();
        try {
            if (path.isEmpty()) throw new IllegalArgumentException("Cannot upload to the bucket root");
            File source = new File(uri.getPath());
            if (!source.isFile()) throw new FileNotFoundException("No file to upload at " + source);
            target.getParentFile().mkdirs();
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(new UploadTask.TaskSnapshot(), null);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(null, e);
        }
    }

    /** A file: URI of the stored object, or a failed task when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        File target = file();
        if (path.isEmpty() || !target.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        // A file: URI of the local copy, where Firebase gives an https download URL.
        return Tasks.forResult(Uri.fromFile(target.getAbsoluteFile()));
    }

    private File file() { return new File(bucket, path); }
}
