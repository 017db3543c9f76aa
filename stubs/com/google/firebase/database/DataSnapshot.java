// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database), this
// project's own code: an immutable copy of one location's JSON (or of a query's matching children).
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;   // null when nothing is there (an empty object counts as nothing)
    private final Comparator<Map.Entry<String, JsonElement>> order;

    /** order: the query's order for the children, or null for key order. value must not be shared. */
    DataSnapshot(String key, JsonElement value, Comparator<Map.Entry<String, JsonElement>> order) {
        this.key = key;
        this.value = value != null && value.isJsonObject() && value.getAsJsonObject().size() == 0 ? null : value;
        this.order = order;
    }

    public String getKey() { return key; }
    public boolean exists() { return value != null; }

    /** The JSON here turned into valueType by Gson; null when nothing is there. */
    public <T> T getValue(Class<T> valueType) {
        // Gson fills fields directly. The library's mapper needs a no-argument constructor and
        // uses public getters and fields.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    public long getChildrenCount() {
        return value != null && value.isJsonObject() ? value.getAsJsonObject().size() : 0;
    }

    /** The children in the query's order (by the orderByChild value, else by key). */
    public Iterable<DataSnapshot> getChildren() {
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>();
        if (value != null && value.isJsonObject()) entries.addAll(value.getAsJsonObject().entrySet());
        entries.sort(order != null ? order : (a, b) -> Query.compareKeys(a.getKey(), b.getKey()));
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : entries) {
            children.add(new DataSnapshot(entry.getKey(), entry.getValue().deepCopy(), null));
        }
        return children;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataSnapshot)) return false;
        DataSnapshot that = (DataSnapshot) o;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() { return Objects.hash(key, value); }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
