// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage), this project's own
// code. The bucket is a local folder, named by the system property "chans.storage" (default
// target/storage, relative to the working directory).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private FirebaseStorage() { }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** The bucket root; the folder is read from the property on each call. */
    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("chans.storage", "target/storage")), "");
    }
}
