// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database), this project's own
// code. A query is a location plus an ordering (by key, or by a child value with orderByChild) and
// optional bounds (startAt / endAt / equalTo on the ordering value). Listeners are answered
// synchronously on the calling thread; see FirebaseDatabase.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    private final List<String> orderBy;     // null: order by key
    private final JsonPrimitive start;      // inclusive bounds on the ordering value, null: open
    private final JsonPrimitive end;

    Query(FirebaseDatabase database, List<String> path, List<String> orderBy, JsonPrimitive start, JsonPrimitive end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    /** Orders children by the value at the given child path (missing values first). */
    public Query orderByChild(String childPath) {
        return new Query(database, path, FirebaseDatabase.parsePath(new ArrayList<String>(), childPath), start, end);
    }

    public Query startAt(String value) { return new Query(database, path, orderBy, new JsonPrimitive(value), end); }
    public Query endAt(String value) { return new Query(database, path, orderBy, start, new JsonPrimitive(value)); }

    public Query equalTo(String value) { return startAt(value).endAt(value); }

    /** Answers once, right away, with the current data of this query. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (database) {
            JsonElement node = database.nodeAt(path);
            String key = path.isEmpty() ? null : path.get(path.size() - 1);
            snapshot = orderBy == null && start == null && end == null
                    ? new DataSnapshot(key, node == null ? null : node.deepCopy(), null)
                    : new DataSnapshot(key, toObject(matchingChildren(node)), comparator());
        }
        listener.onDataChange(snapshot);
    }

    /**
     * Calls onChildAdded for every current child in order, then reports later changes under this
     * location until removeEventListener(listener).
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    /** Single-value listeners are answered at once and never kept, so there is nothing to remove. */
    public void removeEventListener(ValueEventListener listener) { }

    /**
     * Drops this listener from every query and location it was added to, where Firebase removes it
     * only from this location.
     */
    public void removeEventListener(ChildEventListener listener) { database.removeChildListener(listener); }

    /** The children of node that pass the bounds, in this query's order. */
    Map<String, JsonElement> matchingChildren(JsonElement node) {
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : node.getAsJsonObject().entrySet()) {
                JsonElement value = orderValue(child.getKey(), child.getValue());
                if (start != null && compareValues(value, start) < 0) continue;
                if (end != null && compareValues(value, end) > 0) continue;
                children.add(child);
            }
        }
        children.sort(comparator());
        Map<String, JsonElement> result = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> child : children) result.put(child.getKey(), child.getValue().deepCopy());
        return result;
    }

    Comparator<Map.Entry<String, JsonElement>> comparator() {
        return (a, b) -> {
            int c = orderBy == null ? 0
                    : compareValues(orderValue(a.getKey(), a.getValue()), orderValue(b.getKey(), b.getValue()));
            return c != 0 ? c : compareKeys(a.getKey(), b.getKey());
        };
    }

    /** Key order: keys that are 32-bit integers first, numerically, then the other keys as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null || ib != null) return ia != null ? -1 : 1;
        return a.compareTo(b);
    }

    private JsonElement orderValue(String key, JsonElement child) {
        if (orderBy == null) return new JsonPrimitive(key);
        JsonElement node = child;
        for (String part : orderBy) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
        }
        return node;
    }

    /** Value order: missing, false, true, numbers, strings, objects. */
    private int compareValues(JsonElement a, JsonElement b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return new BigDecimal(a.getAsString()).compareTo(new BigDecimal(b.getAsString()));
        if (ra == 4) return orderBy == null ? compareKeys(a.getAsString(), b.getAsString())
                : a.getAsString().compareTo(b.getAsString());
        return 0;
    }

    private static int rank(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (!e.isJsonPrimitive()) return 5;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? 2 : 1;
        return p.isNumber() ? 3 : 4;
    }

    private static JsonObject toObject(Map<String, JsonElement> children) {
        if (children.isEmpty()) return null;
        JsonObject object = new JsonObject();
        for (Map.Entry<String, JsonElement> child : children.entrySet()) object.add(child.getKey(), child.getValue());
        return object;
    }

    private static Integer asInt(String s) {
        if (!s.matches("-?[0-9]{1,10}")) return null;
        long value = Long.parseLong(s);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE && String.valueOf(value).equals(s) ? (int) value : null;
    }
}
