// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

import java.util.ArrayList;

/** A plain list. In a stored object it holds stored objects. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** A list of the given objects (a second constructor also lets RealmList::new infer E). */
    @SafeVarargs
    public RealmList(E... objects) {
        java.util.Collections.addAll(this, objects);
    }

    /** Deletes the stored elements from their store and empties the list. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        // Unlike Realm, an unmanaged list doesn't throw here.
        RealmStore.deleteAll(this);
        clear();
        return any;
    }
}
