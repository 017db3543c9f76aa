// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one configuration name: a list per class, in insertion order. Fields are read by
 * reflection (declared fields of the class and its superclasses below RealmObject, without static
 * and transient ones). A field holding a RealmObject or a RealmList is a link; linked objects are
 * stored in their own class lists too, so they can be queried and deleted on their own.
 * Reads lock the store briefly; a transaction holds the write lock from begin to commit/cancel,
 * so one thread writes at a time. Cancel undoes the store's own changes (objects added, removed
 * and unlinked), not fields the app changed. An object the app adds to a stored RealmList stays
 * in that list as it is, without being stored on its own.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Deque<Runnable> undo = new ArrayDeque<>();

    static synchronized RealmStore named(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    static synchronized boolean drop(String name) {
        return STORES.remove(name) != null;
    }

    /**
     * The lock is reentrant, so a nested begin on the same thread succeeds here; Realm throws for
     * a nested transaction.
     */
    void begin() {
        writeLock.lock(); // outside the monitor, so readers never wait for a transaction
    }

    synchronized void commit() {
        undo.clear();
        writeLock.unlock();
    }

    synchronized void rollback() {
        while (!undo.isEmpty()) undo.pop().run();
        writeLock.unlock();
    }

    private void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) throw new IllegalStateException("Not in a write transaction");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    synchronized Set<Class<? extends RealmModel>> classes() {
        return new LinkedHashSet(tables.keySet());
    }

    /** A snapshot of the objects stored for exactly this class. */
    synchronized List<Object> all(Class<?> clazz) {
        return new ArrayList<>(tables.getOrDefault(clazz, new ArrayList<>()));
    }

    synchronized void add(Object o) {
        checkWrite();
        List<Object> table = tables.computeIfAbsent(o.getClass(), c -> new ArrayList<>());
        table.add(o);
        setOwner(o, this);
        undo.push(() -> { table.remove(table.size() - 1); setOwner(o, null); });
    }

    /** Removes o and every link to it (link fields become null, list entries go). */
    synchronized void remove(Object o) {
        checkWrite();
        for (Object parent : allObjects()) {
            for (Field f : linkFields(parent)) {
                Object value = get(f, parent);
                if (value == o) {
                    set(f, parent, null);
                    undo.push(() -> set(f, parent, o));
                } else if (value instanceof RealmList) {
                    removeFrom((RealmList<?>) value, o);
                }
            }
        }
        removeFrom(tables.getOrDefault(o.getClass(), new ArrayList<>()), o);
        setOwner(o, null);
        undo.push(() -> setOwner(o, this));
    }

    /** Removes every occurrence of o (by identity), each undoable. */
    @SuppressWarnings("unchecked")
    private void removeFrom(List<?> list, Object o) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == o) {
                list.remove(i);
                int at = i;
                undo.push(() -> ((List<Object>) list).add(at, o));
            }
        }
    }

    synchronized void clear(Class<?> clazz) {
        all(clazz).forEach(this::remove);
    }

    /** Deletes the stored objects among items (a copy of the list) from their stores. */
    static void deleteAll(List<?> items) {
        for (Object o : new ArrayList<>(items)) {
            RealmStore store = owner(o);
            if (store != null) store.remove(o);
        }
    }

    private List<Object> allObjects() {
        List<Object> all = new ArrayList<>();
        tables.values().forEach(all::addAll);
        return all;
    }

    private static RealmStore owner(Object o) {
        return o instanceof RealmObject ? ((RealmObject) o).realmStore : null;
    }

    private static void setOwner(Object o, RealmStore store) {
        if (o instanceof RealmObject) ((RealmObject) o).realmStore = store;
    }

    /**
     * Copies src and the objects it links to, each once (seen maps originals to copies). With
     * into == null the copy is detached; otherwise copies are stored in into, objects already
     * stored there are kept as they are, and with update a stored object of the same class with
     * the same non-null "uuid" is overwritten in place. A null RealmList becomes an empty one.
     */
    static Object copy(Object src, RealmStore into, boolean update, Map<Object, Object> seen) {
        if (!(src instanceof RealmObject) || (into != null && owner(src) == into)) return src;
        if (seen.containsKey(src)) return seen.get(src);
        Object dst = into != null && update ? into.findSameUuid(src) : null;
        boolean fresh = dst == null;
        dst = fresh ? newInstance(src.getClass()) : dst;
        seen.put(src, dst);
        for (Field f : fields(src.getClass())) {
            Object value = get(f, src);
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) ((RealmList<?>) value).forEach(e -> list.add(copy(e, into, update, seen)));
                value = list;
            }
            set(f, dst, copy(value, into, update, seen));
        }
        if (fresh && into != null) into.add(dst);
        return dst;
    }

    private synchronized Object findSameUuid(Object o) {
        // Matches on a field named uuid; Realm matches on the @PrimaryKey field, whatever its
        // name.
        Field uuid = field(o.getClass(), "uuid");
        Object key = uuid == null ? null : get(uuid, o);
        for (Object stored : all(o.getClass())) {
            if (key != null && key.equals(get(uuid, stored))) return stored;
        }
        return null;
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, k -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = k; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            return fields;
        });
    }

    private static List<Field> linkFields(Object o) {
        List<Field> links = new ArrayList<>(fields(o.getClass()));
        links.removeIf(f -> !RealmObject.class.isAssignableFrom(f.getType())
                && !RealmList.class.isAssignableFrom(f.getType()));
        return links;
    }

    static Field field(Class<?> clazz, String name) {
        return fields(clazz).stream().filter(f -> f.getName().equals(name)).findFirst().orElse(null);
    }

    /** Throws unless every step of a "link.field" path names a field. */
    static void checkPath(Class<?> clazz, String path) {
        Class<?> c = clazz;
        for (String name : path.split("\\.", -1)) {
            Field f = field(c, name);
            if (f == null) throw new IllegalArgumentException("No field '" + path + "' in " + clazz.getSimpleName());
            c = f.getType();
        }
    }

    /** The value at a "link.field" path; null when a link on the way is null. */
    static Object read(Object o, String path) {
        for (String name : path.split("\\.", -1)) {
            o = o == null ? null : get(field(o.getClass(), name), o);
        }
        return o;
    }

    private static Object get(Field f, Object o) {
        try { return f.get(o); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }

    static void set(Field f, Object o, Object value) {
        try { f.set(o, value); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
}
