// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

/**
 * Base of the stored models. A stored object remembers the store it lives in; copies handed out
 * by copyFromRealm and objects built by the app have none.
 */
public abstract class RealmObject implements RealmModel {
    // transient: skipped by the store's field walk and by Gson.
    transient volatile RealmStore realmStore;

    /** Removes this object from its store (inside a transaction); links to it are cleared. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) throw new IllegalStateException("Not stored in a Realm: " + getClass().getName());
        store.remove(this);
    }
}
