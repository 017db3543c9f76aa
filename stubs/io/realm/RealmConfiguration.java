// Stand-in for Realm written for this project (an in-memory object store per configuration
// name), not Realm itself. Only the members the app calls are here.
package io.realm;

import java.util.Set;

/**
 * Names a store: Realm instances of configurations with the same name share one store. The
 * schema version and migration are accepted and dropped; an in-memory store has nothing to migrate.
 */
public class RealmConfiguration {
    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    /** The classes this configuration's store has held so far. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        // Realm lists every schema class, even ones never stored.
        return RealmStore.named(name).classes();
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
