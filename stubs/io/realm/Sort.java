// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

/** Order of findAllSorted. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
