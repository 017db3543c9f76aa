// Stand-in for com.google.firebase.database.ServerValue (Firebase Realtime Database), this
// project's own code. DatabaseReference.setValue replaces this placeholder with the current time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() { }
}
