/*
 * Application-wide Dagger component built from seven modules: context, local storage, database,
 * download, Telegram, upload and deep links. It exposes the Application, the network API clients,
 * the Realm configuration and client, file and multipart helpers, metadata, image handling and
 * preferences. Bindings marked Singleton in those modules are created once per instance of this
 * component and shared by every caller.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.Component;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.network.retrofit.MultipartConverter;
import tech.dravebex.chans.common.clients.network.upload.UploadApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.clients.manifest.MetaDataClient;

@Singleton
@Component(
        modules = {
                ContextModule.class,
                LocalModule.class,
                DatabaseModule.class,
                DownloadModule.class,
                TelegramModule.class,
                UploadModule.class,
                DeepLinkModule.class
        }
)
public interface AppComponent {
    // The Application comes from the instance passed to ContextModule.
    Application getApplication();

    DatabaseApi getDatabaseClient();

    DownloadApi getDownloadClient();

    TelegramApi getTelegramClient();

    UploadApi getUploadClient();

    DeepLinkApi getDynamicLinksClient();

    // Shares the Realm configuration with the RealmClient factory, which takes a
    // RealmConfiguration provider.
    RealmConfiguration getRealmConfg();

    RealmClient getRealmClient();

    FileClient getFileClient();

    MultipartConverter getMultipartConverter();

    MetaDataClient getMetaDataClient();

    ImageHandler getImageHandler();

    PreferencesClient getPreferences();
}
