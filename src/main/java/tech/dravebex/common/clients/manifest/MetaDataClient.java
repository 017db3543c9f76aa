/*
 * Reads the application's manifest meta-data once, when constructed, and answers string lookups by
 * key from it; injection shares a single instance.
 */
package tech.dravebex.common.clients.manifest;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MetaDataClient {

    private Bundle bundle;

    @Inject
    public MetaDataClient(Application application) {
        try {
            ApplicationInfo ai = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            bundle = ai.metaData;
        } catch (PackageManager.NameNotFoundException ignored) {}
    }

    /**
     * Получение строки по ключу
     *
     * @param key ключ
     * @return строка из метаданных манифеста
     */

    public String getString(String key) {
        String res = null;
        try {
            // If the bundle is null, because the package lookup failed or the manifest has no
            // meta-data, the exception is caught and null comes back, just as for an absent key.
            res = bundle.getString(key);
        } catch (NullPointerException ignored) {}
        return res;
    }
}
