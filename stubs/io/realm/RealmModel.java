// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

/** Marker for classes that can be stored. */
public interface RealmModel {
}
