/*
 * Supplies app-local services built from the Application context: the image handler, Realm
 * configuration, preferences, file client and a multipart converter. The base URL given to the
 * constructor is used only by the image handler.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.retrofit.MultipartConverter;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.Migration;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.clients.image.glide.GlideHandler;

@dagger.Module
public class LocalModule {
  private String baseUrl;

  public LocalModule(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Provides
  @Singleton
  ImageHandler provideGlideHandler(Application application) {
    return new GlideHandler(application.getApplicationContext(), baseUrl);
  }

  @Provides
  @Singleton
  RealmConfiguration provideRealmConfig(Application application) {
    // Realm must be initialised before its configuration is built; because the configuration is a
    // singleton binding, this runs once per app component.
    Realm.init(application.getApplicationContext());
    // The database file name and schema version are set here, with the version taken from
    // Migration; when that version is raised, Realm runs the Migration on an existing file.
    return new RealmConfiguration.Builder()
        .name("FIRST")
        .schemaVersion(Migration.getSchemaVersion())
        .migration(new Migration())
        .build();
  }

  @Provides
  @Singleton
  PreferencesClient providePreferences(Application application) {
    return new PreferencesClient(application.getApplicationContext());
  }

  @Provides
  @Singleton
  MultipartConverter providerMultipartConverter() {
    return new MultipartConverter();
  }

  @Provides
  @Singleton
  FileClient provideFileClient(Application application) {
    return new FileClient(application.getApplicationContext());
  }
}
