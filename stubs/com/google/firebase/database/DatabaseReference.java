// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), this
// project's own code: a location in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    /** Characters in ascending ASCII order, so keys made of them sort like the numbers they encode. */
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static long pushCounter;

    DatabaseReference(FirebaseDatabase database, List<String> path) { super(database, path, null, null, null); }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.parsePath(path, pathString));
    }

    /**
     * A new child location with a unique key: 8 characters of the current time in milliseconds,
     * 4 of a counter that restarts each millisecond, then 8 random ones, so keys sort in push order.
     */
    public DatabaseReference push() {
        String key;
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushCounter++;
            } else {
                lastPushTime = now;
                pushCounter = 0;
            }
            // The library's keys have 12 random characters after the time and bump them within a
            // millisecond, with no counter.
            StringBuilder sb = new StringBuilder(encode(now, 8)).append(encode(pushCounter, 4));
            for (int i = 0; i < 8; i++) sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
            key = sb.toString();
        }
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    /** The last path segment; null for the root. */
    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    /**
     * Writes value here, replacing what was there: null deletes, anything else is turned into JSON
     * by Gson (so public fields keep their Java names, null fields are left out), and each
     * ServerValue.TIMESTAMP inside becomes the current time in milliseconds. Child listeners above
     * or below this location are called before this returns. The task is already successful.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, value == null ? null : FirebaseDatabase.GSON.toJsonTree(value));
        return Tasks.forResult(null);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (value % KEY_CHARS.length()));
            value /= KEY_CHARS.length();
        }
        return new String(chars);
    }

    @Override
    public String toString() { return "DatabaseReference(/" + String.join("/", path) + ")"; }
}
