// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A handle on the store of a configuration name. Queries return the stored objects themselves;
 * copyToRealm stores copies and copyFromRealm hands out detached copies. Writes (copyToRealm*,
 * createObject, delete, deleteFromRealm) need a transaction.
 */
public class Realm {
    private final RealmStore store;
    private boolean inTransaction;

    /** The body of executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Nothing to set up for an in-memory store. */
    public static void init(Context context) {
    }

    /** Drops everything stored under the configuration's name (tests start from an empty cache). */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.drop(configuration.name);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        // A new handle on each call, with its own transaction flag; Realm hands out one cached
        // instance per thread and configuration.
        return new Realm(RealmStore.named(configuration.name));
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction();
        store.commit();
    }

    /** Undoes the store's own changes since begin (objects added, removed, unlinked). */
    public void cancelTransaction() {
        endTransaction();
        store.rollback();
    }

    /** Runs the transaction and commits it; if it throws, cancels it and rethrows. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) cancelTransaction();
            throw e;
        }
        if (inTransaction) commitTransaction();
    }

    /** Cancels an open transaction. */
    public void close() {
        if (inTransaction) cancelTransaction();
    }

    /** Deletes every stored object of exactly this class. */
    public void delete(Class<? extends RealmModel> clazz) {
        store.clear(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Stores a new object whose "uuid" field (this store's primary key) is primaryKey. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKey) {
        // The primary key is always the field named uuid here; Realm uses the field marked
        // @PrimaryKey.
        Field key = RealmStore.field(clazz, "uuid");
        if (key == null) throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key (uuid)");
        E object = RealmStore.newInstance(clazz);
        RealmStore.set(key, object, primaryKey);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, store, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, store, false);
    }

    /** Like copyToRealm, but an object with the same non-null uuid as a stored one overwrites it. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, store, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, store, true);
    }

    /** A detached deep copy (linked objects and lists are copied too). */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object, null, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyAll(objects, null, false);
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object, RealmStore into, boolean update, Map<Object, Object> seen) {
        return (E) RealmStore.copy(Objects.requireNonNull(object, "Null objects cannot be copied"), into, update, seen);
    }

    private static <E> List<E> copyAll(Iterable<E> objects, RealmStore into, boolean update) {
        Map<Object, Object> seen = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        objects.forEach(o -> copies.add(copy(o, into, update, seen)));
        return copies;
    }

    private void endTransaction() {
        if (!inTransaction) throw new IllegalStateException("The Realm is not in a write transaction");
        inTransaction = false;
    }
}
