// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

/** Migration hook of a configuration. The in-memory store starts empty each run, so it is never called. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
