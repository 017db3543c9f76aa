// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm.internal;

/**
 * The models test "this instanceof RealmObjectProxy" in their constructors. Nothing implements it
 * here: stored objects are the models' own classes.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
