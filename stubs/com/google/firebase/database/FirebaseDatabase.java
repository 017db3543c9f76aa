// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), this
// project's own code. The whole database is one JSON tree in memory (Gson JsonObject), seeded on the
// first getInstance() from the file named by the system property "chans.database" (default
// stubs/data/database.json, relative to the working directory; a missing file means an empty tree).
// Every read, write and listener callback runs synchronously on the calling thread, holding this
// object's lock, so callbacks for one location arrive in the order of the writes.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    /** Whole numbers read into Object fields come back as Long (e.g. ReviewSourceData.date), others as Double. */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static FirebaseDatabase instance;

    private JsonObject root = new JsonObject();
    private final List<Registration> childListeners = new ArrayList<>();

    private FirebaseDatabase() { }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.reset(null);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(Collections.<String>emptyList(), path));
    }

    /**
     * Test hook: replaces the whole tree with the given JSON object text, or, when json is null,
     * reloads it from the "chans.database" file. Child listeners are dropped.
     */
    public synchronized void reset(String json) {
        childListeners.clear();
        if (json == null) {
            File file = new File(System.getProperty("chans.database", "stubs/data/database.json"));
            try {
                json = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "{}";
            } catch (IOException e) {
                throw new DatabaseException("Cannot read " + file + ": " + e);
            }
        }
        JsonElement parsed = normalize(JsonParser.parseString(json), System.currentTimeMillis());
        root = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    static List<String> parsePath(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (part.matches(".*[.#$\\[\\]].*")) throw new DatabaseException("Invalid key '" + part + "' in '" + path + "'");
            result.add(part);
        }
        return Collections.unmodifiableList(result);
    }

    /** The node at path (live, not copied) or null. Call while holding the lock. */
    JsonElement nodeAt(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    synchronized void write(List<String> path, JsonElement value) {
        // ServerValue.TIMESTAMP becomes this machine's clock here, where Firebase fills in the
        // server's time.
        value = normalize(value, System.currentTimeMillis());
        List<Registration> affected = new ArrayList<>();
        List<Map<String, JsonElement>> before = new ArrayList<>();
        for (Registration r : childListeners) {
            if (isPrefix(r.query.path, path) || isPrefix(path, r.query.path)) {
                affected.add(r);
                before.add(r.query.matchingChildren(nodeAt(r.query.path)));
            }
        }
        if (path.isEmpty()) {
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
        } else if (value == null) {
            remove(path);
        } else {
            JsonObject parent = root;
            for (String key : path.subList(0, path.size() - 1)) {
                JsonElement next = parent.get(key);
                if (next == null || !next.isJsonObject()) parent.add(key, next = new JsonObject());
                parent = next.getAsJsonObject();
            }
            parent.add(path.get(path.size() - 1), value);
        }
        for (int i = 0; i < affected.size(); i++) {
            Registration r = affected.get(i);
            if (childListeners.contains(r)) {   // an earlier callback may have removed it
                dispatch(r, before.get(i), r.query.matchingChildren(nodeAt(r.query.path)));
            }
        }
    }

    synchronized void addChildListener(Query query, ChildEventListener listener) {
        childListeners.add(new Registration(query, listener));
        String previous = null;
        for (Map.Entry<String, JsonElement> child : query.matchingChildren(nodeAt(query.path)).entrySet()) {
            listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue(), null), previous);
            previous = child.getKey();
        }
    }

    synchronized void removeChildListener(ChildEventListener listener) {
        for (Iterator<Registration> it = childListeners.iterator(); it.hasNext(); ) {
            if (it.next().listener == listener) it.remove();
        }
    }

    private void remove(List<String> path) {
        for (int depth = path.size(); depth > 0; depth--) {
            JsonElement parent = nodeAt(path.subList(0, depth - 1));
            if (parent == null || !parent.isJsonObject()) return;
            JsonObject object = parent.getAsJsonObject();
            object.remove(path.get(depth - 1));
            if (object.size() > 0) return;   // a node left without children disappears too
        }
    }

    /** Sends removed, then added / changed (and moved) events in the new order. */
    private static void dispatch(Registration r, Map<String, JsonElement> before, Map<String, JsonElement> after) {
        for (Map.Entry<String, JsonElement> old : before.entrySet()) {
            if (!after.containsKey(old.getKey())) {
                r.listener.onChildRemoved(new DataSnapshot(old.getKey(), old.getValue(), null));
            }
        }
        Map<String, String> previousBefore = previousAmongCommon(before, after);
        Map<String, String> previousAfter = previousAmongCommon(after, before);
        String previous = null;
        for (Map.Entry<String, JsonElement> child : after.entrySet()) {
            String key = child.getKey();
            DataSnapshot snapshot = new DataSnapshot(key, child.getValue(), null);
            JsonElement old = before.get(key);
            if (old == null) {
                r.listener.onChildAdded(snapshot, previous);
            } else if (!old.equals(child.getValue())) {
                r.listener.onChildChanged(snapshot, previous);
                String was = previousBefore.get(key), now = previousAfter.get(key);
                if (was == null ? now != null : !was.equals(now)) r.listener.onChildMoved(snapshot, previous);
            }
            previous = key;
        }
    }

    /** For each key of order also present in other: the key before it, counting only such keys. */
    private static Map<String, String> previousAmongCommon(Map<String, JsonElement> order, Map<String, JsonElement> other) {
        Map<String, String> result = new LinkedHashMap<>();
        String previous = null;
        for (String key : order.keySet()) {
            if (!other.containsKey(key)) continue;
            result.put(key, previous);
            previous = key;
        }
        return result;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /**
     * A copy without nulls and empty objects (null when nothing is left), with every
     * ServerValue.TIMESTAMP placeholder replaced by now.
     */
    private static JsonElement normalize(JsonElement value, long now) {
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonObject()) return value.deepCopy();
        JsonObject object = value.getAsJsonObject();
        JsonElement sv = object.get(".sv");
        if (object.size() == 1 && sv != null && sv.isJsonPrimitive() && ServerValue.TIMESTAMP.get(".sv").equals(sv.getAsString())) {
            return GSON.toJsonTree(now);
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            JsonElement child = normalize(member.getValue(), now);
            if (child != null) copy.add(member.getKey(), child);
        }
        return copy.size() == 0 ? null : copy;
    }

    private static final class Registration {
        final Query query;
        final ChildEventListener listener;
        Registration(Query query, ChildEventListener listener) { this.query = query; this.listener = listener; }
    }
}
