/*
 * Supplies the Realm schema version and a migration callback that writes the old and new version
 * numbers to the debug log.
 */
package tech.dravebex.chans.common.clients.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {

    public static int getSchemaVersion() {
        return 0;
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        Log.d("mylog", "oldVersion - " + oldVersion + ", newVersion - " + newVersion);

        realm.getSchema();
    }
}
