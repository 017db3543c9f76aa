/*
 * Builds the application's object graph. Builder collects the module instances, build() checks
 * them or fills in defaults, and initialize() wires one provider per object, so an object that
 * needs others receives their providers instead of ready instances. Every provider is wrapped by
 * DoubleCheck, so nothing is created until its getter is first called, and after that the same
 * instance is returned for the life of this component. Creating one object can pull in others: the
 * first getRealmClient() call creates the Application, then the RealmConfiguration (which runs
 * Realm.init), then the RealmClient. The Telegram API is fed its own OkHttpClient and Gson
 * providers, while the download API gets a separate OkHttpClient.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.network.retrofit.MultipartConverter;
import tech.dravebex.chans.common.clients.network.upload.UploadApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.clients.realm.RealmClient_Factory;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.clients.manifest.MetaDataClient;
import tech.dravebex.common.clients.manifest.MetaDataClient_Factory;

/**
 * Holds one cached provider per exposed object; each field is assigned once in initialize() and
 * never reassigned.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<RealmConfiguration> provideRealmConfigProvider;

  private Provider<RealmClient> realmClientProvider;

  private Provider<PreferencesClient> providePreferencesProvider;

  private Provider<ImageHandler> provideGlideHandlerProvider;

  private Provider<MultipartConverter> providerMultipartConverterProvider;

  private Provider<FileClient> provideFileClientProvider;

  private Provider<MetaDataClient> metaDataClientProvider;

  private Provider<DatabaseApi> databaseApiProvider;

  private Provider<OkHttpClient> telegramOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<TelegramApi> telegramApiProvider;

  /**
   * Kept apart from telegramOkHttpClientProvider, so the download and Telegram APIs never share a
   * client or its timeouts and retry settings.
   */
  private Provider<OkHttpClient> downloadOkHttpClientProvider;

  private Provider<DownloadApi> downloadApiProvider;

  private Provider<UploadApi> uploadApiProvider;

  /**
   * Backs getDynamicLinksClient(), fed by DeepLinkModule.
   */
  private Provider<DeepLinkApi> provideProvider;

  /**
   * Reached only through Builder.build(), which has already filled in or rejected every module
   * field, so initialize() sees no null module. The assert runs only when JVM assertions are
   * enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: each create() captures the current value of the
   * provider fields passed to it, so a dependency such as providesApplicationProvider must be
   * assigned before any provider built from it. Swapping them would hand the factory null, which
   * its assert catches only when assertions are on; otherwise the error surfaces as a
   * NullPointerException at first get().
   */
  private void initialize(final Builder builder) {
    this.providesApplicationProvider =
        DoubleCheck.provider(ContextModule_ProvidesApplicationFactory.create(builder.contextModule));

    // Realm.init runs inside this provider's first get(), so any path that needs the
    // configuration, including realmClientProvider, triggers it once per component.
    this.provideRealmConfigProvider =
        DoubleCheck.provider(
            LocalModule_ProvideRealmConfigFactory.create(
                builder.localModule, providesApplicationProvider));

    // Takes the cached configuration provider, so the RealmClient is built from the same
    // RealmConfiguration instance that getRealmConfg() returns.
    this.realmClientProvider =
        DoubleCheck.provider(RealmClient_Factory.create(provideRealmConfigProvider));

    this.providePreferencesProvider =
        DoubleCheck.provider(
            LocalModule_ProvidePreferencesFactory.create(
                builder.localModule, providesApplicationProvider));

    this.provideGlideHandlerProvider =
        DoubleCheck.provider(
            LocalModule_ProvideGlideHandlerFactory.create(
                builder.localModule, providesApplicationProvider));

    // Needs no Application, unlike the other LocalModule bindings.
    this.providerMultipartConverterProvider =
        DoubleCheck.provider(LocalModule_ProviderMultipartConverterFactory.create(builder.localModule));

    this.provideFileClientProvider =
        DoubleCheck.provider(
            LocalModule_ProvideFileClientFactory.create(
                builder.localModule, providesApplicationProvider));

    this.metaDataClientProvider =
        DoubleCheck.provider(MetaDataClient_Factory.create(providesApplicationProvider));

    // databaseModule may be the default instance that build() created.
    this.databaseApiProvider =
        DoubleCheck.provider(DatabaseModule_ProvideNetworkApiFactory.create(builder.databaseModule));

    // The Telegram client and Gson are separate singletons that are both passed into
    // telegramApiProvider below.
    this.telegramOkHttpClientProvider =
        DoubleCheck.provider(TelegramModule_ProvideOkHttpClientFactory.create(builder.telegramModule));

    this.provideGsonProvider =
        DoubleCheck.provider(TelegramModule_ProvideGsonFactory.create(builder.telegramModule));

    this.telegramApiProvider =
        DoubleCheck.provider(
            TelegramModule_ProvideNetworkApiFactory.create(
                builder.telegramModule, telegramOkHttpClientProvider, provideGsonProvider));

    this.downloadOkHttpClientProvider =
        DoubleCheck.provider(DownloadModule_ProvideOkHttpClientFactory.create(builder.downloadModule));

    this.downloadApiProvider =
        DoubleCheck.provider(
            DownloadModule_ProvideNetworkApiFactory.create(
                builder.downloadModule, downloadOkHttpClientProvider));

    this.uploadApiProvider =
        DoubleCheck.provider(UploadModule_ProvideUploadApiFactory.create(builder.uploadModule));

    this.provideProvider =
        DoubleCheck.provider(DeepLinkModule_ProvideFactory.create(builder.deepLinkModule));
  }

  /**
   * Each getter delegates to its cached provider: the first call builds the object and any
   * dependencies not yet built, and later calls return the same instance.
   */
  @Override
  public Application getApplication() {
    return providesApplicationProvider.get();
  }

  @Override
  public RealmClient getRealmClient() {
    return realmClientProvider.get();
  }

  @Override
  public RealmConfiguration getRealmConfg() {
    return provideRealmConfigProvider.get();
  }

  @Override
  public PreferencesClient getPreferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public ImageHandler getImageHandler() {
    return provideGlideHandlerProvider.get();
  }

  @Override
  public MultipartConverter getMultipartConverter() {
    return providerMultipartConverterProvider.get();
  }

  @Override
  public FileClient getFileClient() {
    return provideFileClientProvider.get();
  }

  @Override
  public MetaDataClient getMetaDataClient() {
    return metaDataClientProvider.get();
  }

  @Override
  public DatabaseApi getDatabaseClient() {
    return databaseApiProvider.get();
  }

  @Override
  public TelegramApi getTelegramClient() {
    return telegramApiProvider.get();
  }

  @Override
  public DownloadApi getDownloadClient() {
    return downloadApiProvider.get();
  }

  @Override
  public UploadApi getUploadClient() {
    return uploadApiProvider.get();
  }

  @Override
  public DeepLinkApi getDynamicLinksClient() {
    return provideProvider.get();
  }

  /**
   * Setters reject null with a NullPointerException from Preconditions, so the only null case
   * build() has to handle is a module that was never set.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private LocalModule localModule;

    private DatabaseModule databaseModule;

    private TelegramModule telegramModule;

    private DownloadModule downloadModule;

    private UploadModule uploadModule;

    private DeepLinkModule deepLinkModule;

    private Builder() {}

    /**
     * ContextModule, LocalModule, TelegramModule and DownloadModule must be supplied, or an
     * IllegalStateException naming the class is thrown; DatabaseModule, UploadModule and
     * DeepLinkModule fall back to no-argument instances. Checks run in field order, so only the
     * first missing module is reported.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (localModule == null) {
        throw new IllegalStateException(LocalModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (telegramModule == null) {
        throw new IllegalStateException(TelegramModule.class.getCanonicalName() + " must be set");
      }
      if (downloadModule == null) {
        throw new IllegalStateException(DownloadModule.class.getCanonicalName() + " must be set");
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      if (deepLinkModule == null) {
        this.deepLinkModule = new DeepLinkModule();
      }
      // The Builder itself is handed over; calling build() twice gives two components with
      // separate singletons that share the same module objects.
      return new DaggerAppComponent(this);
    }

    /**
     * Calling a setter again replaces the module set earlier; the last value wins.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder downloadModule(DownloadModule downloadModule) {
      this.downloadModule = Preconditions.checkNotNull(downloadModule);
      return this;
    }

    public Builder telegramModule(TelegramModule telegramModule) {
      this.telegramModule = Preconditions.checkNotNull(telegramModule);
      return this;
    }

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder deepLinkModule(DeepLinkModule deepLinkModule) {
      this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
      return this;
    }
  }
}
