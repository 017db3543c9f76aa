/*
 * Builds the promo screen's object graph and injects it into a PromoActivity. The Builder collects
 * module instances, creating defaults for most and requiring ToolbarNative, PromoCommon and
 * AppComponent, and build() passes itself to the constructor, where initialize wires every
 * provider. Most providers are wrapped in DoubleCheck, so each makes one instance per component,
 * on first request. The AppComponent-backed providers are plain Factories that ask the parent
 * component on every get and reject null. The one PublishSubject provider feeds both PromoUseCase
 * and the TextWatcher, so within a component both hold the same subject.
 */
package tech.dravebex.chans.promo.injection;

import android.text.TextWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.add_channel.AddChannelUseCase_Factory;
import tech.dravebex.chans.add_channel.provider.AddChannelProvider;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl_ProvideFactory;
import tech.dravebex.chans.add_channel.source.GetChannelSource;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl_ProvideFactory;
import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.upload.UploadApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.promo.PromoEtData;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.file.FileProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.promo.PromoCommonProvider;
import tech.dravebex.chans.common.provider.promo.PromoCommonProviderImpl;
import tech.dravebex.chans.common.provider.promo.PromoCommonProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.upload.UploadProvider;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.PromoCommonUseCase;
import tech.dravebex.chans.common.usecase.PromoCommonUseCase_Factory;
import tech.dravebex.chans.promo.presenter.PromoPresenter;
import tech.dravebex.chans.promo.presenter.PromoPresenter_Factory;
import tech.dravebex.chans.promo.provider.promo.PromoProvider;
import tech.dravebex.chans.promo.provider.promo.PromoProviderImpl;
import tech.dravebex.chans.promo.provider.promo.PromoProviderImpl_ProvideFactory;
import tech.dravebex.chans.promo.usecase.PromoUseCase;
import tech.dravebex.chans.promo.usecase.PromoUseCase_Factory;
import tech.dravebex.chans.promo.view.PromoActivity;
import tech.dravebex.chans.promo.view.PromoActivity_MembersInjector;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

public final class DaggerPromoComp implements PromoComp {
  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarProvider;

  private Provider<FileClient> getFileClientProvider;

  private Provider<PromoCommonProvider> promoCommonProvider;

  private Provider<FileProvider> fileProvider;

  private Provider<PromoCommonUseCase> promoCommonUseCaseProvider;

  private Provider<PromoProvider> promoProvider;

  /**
   * Scoped holder of the single subject per component; both promoUseCaseProvider and
   * provideTextWatcherProvider read from it, which links typed text to the use case.
   */
  private Provider<PublishSubject<PromoEtData>> provideSubjectProvider;

  private Provider<PromoUseCase> promoUseCaseProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<TelegramApi> getTelegramClientProvider;

  private Provider<DownloadApi> getDownloadClientProvider;

  private Provider<AddChannelProvider> addChannelProvider;

  private Provider<UploadApi> getUploadClientProvider;

  private Provider<UploadProvider> uploadProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<GetChannelSource> getChannelSourceProvider;

  private Provider<AddChannelUseCase> addChannelUseCaseProvider;

  private Provider<PromoPresenter> promoPresenterProvider;

  private Provider<TextWatcher> provideTextWatcherProvider;

  private Provider<ImageHandler> getImageHandlerProvider;

  /**
   * Assigned last in initialize because it takes the presenter, text watcher and image handler
   * providers as arguments.
   */
  private MembersInjector<PromoActivity> promoActivityMembersInjector;

  /**
   * The assert runs only when assertions are enabled; build() has already rejected a missing
   * required module, so the builder reaching here is complete.
   */
  private DaggerPromoComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it is
   * passed, so a field must be assigned before any later statement that uses it, or that factory
   * would hold null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result of the wrapped factory, so the receiver is made lazily
    // and then reused for every later get on this component.
    this.receiverProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.toolbarProvider =
        DoubleCheck.provider(ToolbarNative_ProvideFactory.create(builder.toolbarNative));

    // Not cached: each get calls appComponent.getFileClient() again, and
    // Preconditions.checkNotNull throws NullPointerException with the given message if the parent
    // returns null.
    this.getFileClientProvider =
        new Factory<FileClient>() {
          // Copies the builder's AppComponent reference when initialize runs, so later changes to
          // the builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileClient get() {
            return Preconditions.checkNotNull(
                appComponent.getFileClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // promoCommonProvider and fileProvider both draw their FileClient from getFileClientProvider,
    // which is why that factory is assigned first.
    this.promoCommonProvider =
        DoubleCheck.provider(
            PromoCommonProviderImpl_ProvideFactory.create(
                builder.promoCommonProviderImpl, getFileClientProvider));

    this.fileProvider =
        DoubleCheck.provider(
            FileProviderImpl_ProvideFactory.create(
                builder.fileProviderImpl, getFileClientProvider));

    // Combines the two scoped providers above; because those are scoped, the use case and any
    // other consumer of them share the same instances.
    this.promoCommonUseCaseProvider =
        DoubleCheck.provider(
            PromoCommonUseCase_Factory.create(promoCommonProvider, fileProvider));

    this.promoProvider =
        DoubleCheck.provider(PromoProviderImpl_ProvideFactory.create(builder.promoProviderImpl));

    this.provideSubjectProvider =
        DoubleCheck.provider(PromoCommon_ProvideSubjectFactory.create(builder.promoCommon));

    // Takes the same provideSubjectProvider that the text watcher uses below, so emissions from
    // the watcher reach this use case's subject.
    this.promoUseCaseProvider =
        DoubleCheck.provider(
            PromoUseCase_Factory.create(
                promoCommonProvider, promoProvider, fileProvider, provideSubjectProvider));

    this.getDatabaseClientProvider =
        new Factory<DatabaseApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDatabaseClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getTelegramClientProvider =
        new Factory<TelegramApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TelegramApi get() {
            return Preconditions.checkNotNull(
                appComponent.getTelegramClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getDownloadClientProvider =
        new Factory<DownloadApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DownloadApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDownloadClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs the database, Telegram and download clients from AppComponent, so those three
    // factories must be assigned before this line.
    this.addChannelProvider =
        DoubleCheck.provider(
            AddChannelProviderImpl_ProvideFactory.create(
                builder.addChannelProviderImpl,
                getDatabaseClientProvider,
                getTelegramClientProvider,
                getDownloadClientProvider));

    this.getUploadClientProvider =
        new Factory<UploadApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UploadApi get() {
            return Preconditions.checkNotNull(
                appComponent.getUploadClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uploadProvider =
        DoubleCheck.provider(
            UploadProviderImpl_ProvideFactory.create(
                builder.uploadProviderImpl, getUploadClientProvider));

    this.getPreferencesProvider =
        new Factory<PreferencesClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesClient get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.localeProvider =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(
                builder.localeProviderImpl, getPreferencesProvider));

    // Shares the Telegram and download factories with addChannelProvider; since those factories do
    // not cache, any reuse of a client instance depends on what AppComponent returns.
    this.getChannelSourceProvider =
        DoubleCheck.provider(
            GetChannelSourceImpl_ProvideFactory.create(
                builder.getChannelSourceImpl, getTelegramClientProvider, getDownloadClientProvider));

    // Five dependencies, all scoped; fileProvider here is the same scoped provider given to the
    // promo use cases.
    this.addChannelUseCaseProvider =
        DoubleCheck.provider(
            AddChannelUseCase_Factory.create(
                addChannelProvider,
                fileProvider,
                uploadProvider,
                localeProvider,
                getChannelSourceProvider));

    // The no-op members injector means nothing is field-injected into the presenter after
    // construction; DoubleCheck keeps one presenter per component.
    this.promoPresenterProvider =
        DoubleCheck.provider(
            PromoPresenter_Factory.create(
                MembersInjectors.<PromoPresenter>noOp(),
                promoCommonUseCaseProvider,
                promoUseCaseProvider,
                addChannelUseCaseProvider));

    // Passes the shared subject provider, so the watcher's onTextChanged emits onto the same
    // subject PromoUseCase received.
    this.provideTextWatcherProvider =
        DoubleCheck.provider(
            PromoCommon_ProvideTextWatcherFactory.create(
                builder.promoCommon, provideSubjectProvider));

    this.getImageHandlerProvider =
        new Factory<ImageHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageHandler get() {
            return Preconditions.checkNotNull(
                appComponent.getImageHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The activity gets five dependencies; four are scoped here, while the image handler is
    // fetched from AppComponent anew on each injection.
    this.promoActivityMembersInjector =
        PromoActivity_MembersInjector.create(
            receiverProvider,
            toolbarProvider,
            promoPresenterProvider,
            provideTextWatcherProvider,
            getImageHandlerProvider);
  }

  @Override
  public void inject(PromoActivity promoActivity) {
    promoActivityMembersInjector.injectMembers(promoActivity);
  }

  /**
   * Holds module instances until build(); every setter rejects null, so a field stays null only if
   * its setter was never called.
   */
  public static final class Builder {
    private PromoCommon promoCommon;

    private AddChannelProviderImpl addChannelProviderImpl;

    private PromoProviderImpl promoProviderImpl;

    private PromoCommonProviderImpl promoCommonProviderImpl;

    private FileProviderImpl fileProviderImpl;

    private UploadProviderImpl uploadProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private GetChannelSourceImpl getChannelSourceImpl;

    private ReceiverEmpty receiverEmpty;

    private ToolbarNative toolbarNative;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fills in no-argument defaults and throws IllegalStateException for the three modules it
     * cannot create, checking in the order shown. For example, with only PromoCommon and
     * AppComponent set, receiverEmpty gets its default and then the ToolbarNative check throws.
     * Defaults are stored in the builder, so a second build() reuses those same module objects.
     */
    public PromoComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (promoCommonProviderImpl == null) {
        this.promoCommonProviderImpl = new PromoCommonProviderImpl();
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (promoProviderImpl == null) {
        this.promoProviderImpl = new PromoProviderImpl();
      }
      if (promoCommon == null) {
        throw new IllegalStateException(PromoCommon.class.getCanonicalName() + " must be set");
      }
      if (addChannelProviderImpl == null) {
        this.addChannelProviderImpl = new AddChannelProviderImpl();
      }
      if (uploadProviderImpl == null) {
        this.uploadProviderImpl = new UploadProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (getChannelSourceImpl == null) {
        this.getChannelSourceImpl = new GetChannelSourceImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromoComp(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a setter cannot clear a
     * module; each setter returns this for chaining.
     */
    public Builder promoCommon(PromoCommon promoCommon) {
      this.promoCommon = Preconditions.checkNotNull(promoCommon);
      return this;
    }

    public Builder addChannelProviderImpl(AddChannelProviderImpl addChannelProviderImpl) {
      this.addChannelProviderImpl = Preconditions.checkNotNull(addChannelProviderImpl);
      return this;
    }

    public Builder promoProviderImpl(PromoProviderImpl promoProviderImpl) {
      this.promoProviderImpl = Preconditions.checkNotNull(promoProviderImpl);
      return this;
    }

    public Builder promoCommonProviderImpl(PromoCommonProviderImpl promoCommonProviderImpl) {
      this.promoCommonProviderImpl = Preconditions.checkNotNull(promoCommonProviderImpl);
      return this;
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
      return this;
    }

    public Builder uploadProviderImpl(UploadProviderImpl uploadProviderImpl) {
      this.uploadProviderImpl = Preconditions.checkNotNull(uploadProviderImpl);
      return this;
    }

    public Builder localeProviderImpl(LocaleProviderImpl localeProviderImpl) {
      this.localeProviderImpl = Preconditions.checkNotNull(localeProviderImpl);
      return this;
    }

    public Builder getChannelSourceImpl(GetChannelSourceImpl getChannelSourceImpl) {
      this.getChannelSourceImpl = Preconditions.checkNotNull(getChannelSourceImpl);
      return this;
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    /**
     * Required: build() throws if this was never called.
     */
    public Builder toolbarNative(ToolbarNative toolbarNative) {
      this.toolbarNative = Preconditions.checkNotNull(toolbarNative);
      return this;
    }

    /**
     * Required: build() throws if this was never called, because the plain factories in initialize
     * read their clients from it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
