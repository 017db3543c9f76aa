// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

import java.util.ArrayList;

/**
 * Result of a query: a snapshot list of the stored (live) objects that matched. Deleting stored
 * objects while iterating it is safe.
 */
public class RealmResults<E> extends ArrayList<E> {
    /** Deletes every object of this result from its store and empties the list. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        RealmStore.deleteAll(this);
        clear();
        return any;
    }
}
