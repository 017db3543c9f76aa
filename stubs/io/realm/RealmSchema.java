// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

/** Returned by DynamicRealm.getSchema(); the app never reads it, so it is empty. */
public class RealmSchema {
}
