/*
 * Dagger component for the purchase screen: Builder.build collects the module instances,
 * initialize wires one provider per dependency, and inject fills a PurchaseFragment's members.
 * Every module-backed provider is wrapped in DoubleCheck, so a component creates at most one
 * instance of it, while the six values exposed by the AppComponent are fetched again on every get.
 * Initialize assigns providers in dependency order, because each create call receives a provider
 * field's value at the moment it runs.
 */
package tech.dravebex.chans.purchase.injection;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.add_channel.AddChannelUseCase_Factory;
import tech.dravebex.chans.add_channel.provider.AddChannelProvider;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl_ProvideFactory;
import tech.dravebex.chans.add_channel.source.GetChannelSource;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl_ProvideFactory;
import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.upload.UploadApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.injection.AppComponent;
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
import tech.dravebex.chans.purchase.PurchaseFragment;
import tech.dravebex.chans.purchase.PurchaseFragment_MembersInjector;
import tech.dravebex.chans.purchase.PurchasePresenter;
import tech.dravebex.chans.purchase.PurchasePresenter_Factory;
import tech.dravebex.chans.purchase.PurchaseUseCase;
import tech.dravebex.chans.purchase.PurchaseUseCase_Factory;
import tech.dravebex.chans.purchase.adapter.PurchaseAdapter;
import tech.dravebex.chans.purchase.provider.PurchaseProvider;
import tech.dravebex.chans.purchase.provider.PurchaseProviderImpl;
import tech.dravebex.chans.purchase.provider.PurchaseProviderImpl_ProvideFactory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarCloseTitleCenter;
import tech.dravebex.common.implementors.toolbar.ToolbarCloseTitleCenter_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerPurchaseComp implements PurchaseComp {
  /**
   * Cached provider of the fragment's receiver, backed by the ReceiverEmpty module.
   */
  private Provider<Receiver> receiverEmptyProvider;

  private Provider<ToolbarImplementor> toolbarProvider;

  private Provider<PurchaseAdapter> provideAdapterProvider;

  private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

  private Provider<StringClient> provideStringClientProvider;

  /**
   * Not cached: each get asks the AppComponent again, and the same holds for the database, upload,
   * preferences, Telegram and download providers below.
   */
  private Provider<FileClient> getFileClientProvider;

  private Provider<InAppApi> provideInAppApiProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<PurchaseProvider> purchaseProviderProvider;

  private Provider<UploadApi> getUploadClientProvider;

  private Provider<UploadProvider> uploadProviderProvider;

  private Provider<FileProvider> fileProviderProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> localeProviderProvider;

  private Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private Provider<PromoCommonProvider> promoCommonProviderProvider;

  private Provider<PromoCommonUseCase> promoCommonUseCaseProvider;

  private Provider<TelegramApi> getTelegramClientProvider;

  private Provider<DownloadApi> getDownloadClientProvider;

  private Provider<AddChannelProvider> addChannelProviderProvider;

  private Provider<GetChannelSource> getChannelSourceProvider;

  private Provider<AddChannelUseCase> addChannelUseCaseProvider;

  private Provider<PurchasePresenter> purchasePresenterProvider;

  /**
   * Built last in initialize, from five of the providers above; inject only delegates to it.
   */
  private MembersInjector<PurchaseFragment> purchaseFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has filled every module field before
   * calling this.
   */
  private DaggerPurchaseComp(Builder builder) {  
    // Checked only when JVM assertions are enabled; build never passes null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Runs once, from the constructor. A provider field that is still null when passed to a create
   * call would leave that factory holding null, so every dependency is assigned before anything
   * that consumes it.
   */
  private void initialize(final Builder builder) {  
    this.receiverEmptyProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.toolbarProvider =
        DoubleCheck.provider(
            ToolbarCloseTitleCenter_ProvideFactory.create(builder.toolbarCloseTitleCenter));
    // The adapter, decoration, string client and in-app providers all share builder.common, so
    // they are built from the same Activity and listener.
    this.provideAdapterProvider = DoubleCheck.provider(Common_ProvideAdapterFactory.create(builder.common));
    this.provideDecorationProvider = DoubleCheck.provider(Common_ProvideDecorationFactory.create(builder.common));
    this.provideStringClientProvider = DoubleCheck.provider(Common_ProvideStringClientFactory.create(builder.common));
    // Anonymous factory that forwards each get to AppComponent.getFileClient, with no caching, and
    // throws NullPointerException if the app component returns null. It feeds the purchase, file
    // and promo providers.
    this.getFileClientProvider =
        new Factory<FileClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileClient get() {  
            return Preconditions.checkNotNull(
                appComponent.getFileClient(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Assigned before purchaseProviderProvider, which takes it as an argument.
    this.provideInAppApiProvider = DoubleCheck.provider(Common_ProvideInAppApiFactory.create(builder.common));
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
    // Purchase data provider built from the PurchaseProviderImpl module with its string, file,
    // in-app and database dependencies. It is cached, so the use case gets one shared instance.
    this.purchaseProviderProvider =
        DoubleCheck.provider(
            PurchaseProviderImpl_ProvideFactory.create(
                builder.purchaseProviderImpl,
                provideStringClientProvider,
                getFileClientProvider,
                provideInAppApiProvider,
                getDatabaseClientProvider));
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
    // The upload and file providers are each built once here and then shared by both the purchase
    // and the add-channel use cases.
    this.uploadProviderProvider =
        DoubleCheck.provider(
            UploadProviderImpl_ProvideFactory.create(builder.uploadProviderImpl, getUploadClientProvider));
    this.fileProviderProvider =
        DoubleCheck.provider(
            FileProviderImpl_ProvideFactory.create(builder.fileProviderImpl, getFileClientProvider));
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
    // Locale provider backed by preferences read through the AppComponent; its single cached
    // instance serves both use cases.
    this.localeProviderProvider =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(builder.localeProviderImpl, getPreferencesProvider));
    // Receives four cached providers, so this use case sees the same purchase, upload, file and
    // locale instances that the rest of this component uses.
    this.purchaseUseCaseProvider =
        DoubleCheck.provider(
            PurchaseUseCase_Factory.create(
                purchaseProviderProvider,
                uploadProviderProvider,
                fileProviderProvider,
                localeProviderProvider));
    // The promo provider reads files through the uncached file client; the promo use case below
    // pairs it with the shared file provider.
    this.promoCommonProviderProvider =
        DoubleCheck.provider(
            PromoCommonProviderImpl_ProvideFactory.create(
                builder.promoCommonProviderImpl, getFileClientProvider));
    this.promoCommonUseCaseProvider =
        DoubleCheck.provider(
            PromoCommonUseCase_Factory.create(promoCommonProviderProvider, fileProviderProvider));
    // Both the add-channel provider and the channel source use this Telegram client and the
    // download client below.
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
    // Add-channel provider combining the database, Telegram and download clients; like the other
    // module-backed providers, it is created once per component.
    this.addChannelProviderProvider =
        DoubleCheck.provider(
            AddChannelProviderImpl_ProvideFactory.create(
                builder.addChannelProviderImpl,
                getDatabaseClientProvider,
                getTelegramClientProvider,
                getDownloadClientProvider));
    this.getChannelSourceProvider =
        DoubleCheck.provider(
            GetChannelSourceImpl_ProvideFactory.create(
                builder.getChannelSourceImpl,
                getTelegramClientProvider,
                getDownloadClientProvider));
    // Add-channel use case wired from five cached providers, three of which it shares with the
    // purchase use case.
    this.addChannelUseCaseProvider =
        DoubleCheck.provider(
            AddChannelUseCase_Factory.create(
                addChannelProviderProvider,
                fileProviderProvider,
                uploadProviderProvider,
                localeProviderProvider,
                getChannelSourceProvider));
    // The no-op members injector means no fields of the presenter are injected after construction.
    // The presenter depends on the three use cases and is cached, so every injected fragment gets
    // the same presenter for this component.
    this.purchasePresenterProvider =
        DoubleCheck.provider(
            PurchasePresenter_Factory.create(
                MembersInjectors.<PurchasePresenter>noOp(),
                purchaseUseCaseProvider,
                promoCommonUseCaseProvider,
                addChannelUseCaseProvider));
    // The fragment injector receives providers rather than instances, one for each injected
    // member: receiver, toolbar, adapter, decoration and presenter.
    this.purchaseFragmentMembersInjector =
        PurchaseFragment_MembersInjector.create(
            receiverEmptyProvider,
            toolbarProvider,
            provideAdapterProvider,
            provideDecorationProvider,
            purchasePresenterProvider);
  }

  /**
   * Injecting several fragments, or one fragment twice, hands out the same receiver, toolbar,
   * adapter, decoration and presenter, because those providers memoize.
   */
  @Override
  public void inject(PurchaseFragment purchaseFragment) {  
    purchaseFragmentMembersInjector.injectMembers(purchaseFragment);
  }

  /**
   * Collects module instances. Every setter rejects null with NullPointerException and returns the
   * builder for chaining, and a later call for the same module replaces the earlier one.
   */
  public static final class Builder {
    private ReceiverEmpty receiverEmpty;
    private ToolbarCloseTitleCenter toolbarCloseTitleCenter;
    private Common common;
    private PurchaseProviderImpl purchaseProviderImpl;
    private UploadProviderImpl uploadProviderImpl;
    private FileProviderImpl fileProviderImpl;
    private LocaleProviderImpl localeProviderImpl;
    private AddChannelProviderImpl addChannelProviderImpl;
    private PromoCommonProviderImpl promoCommonProviderImpl;
    private GetChannelSourceImpl getChannelSourceImpl;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Creates a default for each module that has a no-argument constructor and throws
     * IllegalStateException when the toolbar module, Common or AppComponent is missing. Example:
     * builder().appComponent(app).common(c).build() throws because toolbarCloseTitleCenter was
     * never set.
     */
    public PurchaseComp build() {  
      // ReceiverEmpty is optional; if it is absent, a fresh instance is created.
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarCloseTitleCenter == null) {
        throw new IllegalStateException(ToolbarCloseTitleCenter.class.getCanonicalName() + " must be set");
      }
      if (common == null) {
        throw new IllegalStateException(Common.class.getCanonicalName() + " must be set");
      }
      if (purchaseProviderImpl == null) {
        this.purchaseProviderImpl = new PurchaseProviderImpl();
      }
      if (uploadProviderImpl == null) {
        this.uploadProviderImpl = new UploadProviderImpl();
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (promoCommonProviderImpl == null) {
        this.promoCommonProviderImpl = new PromoCommonProviderImpl();
      }
      if (addChannelProviderImpl == null) {
        this.addChannelProviderImpl = new AddChannelProviderImpl();
      }
      if (getChannelSourceImpl == null) {
        this.getChannelSourceImpl = new GetChannelSourceImpl();
      }
      // Checked last, so a build that fails here has already stored the defaults above on the
      // builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, because initialize reads its module fields directly.
      return new DaggerPurchaseComp(this);
    }

    /**
     * Required; without it build throws IllegalStateException.
     */
    public Builder common(Common common) {  
      this.common = Preconditions.checkNotNull(common);
      return this;
    }

    public Builder purchaseProviderImpl(PurchaseProviderImpl purchaseProviderImpl) {  
      this.purchaseProviderImpl = Preconditions.checkNotNull(purchaseProviderImpl);
      return this;
    }

    public Builder addChannelProviderImpl(AddChannelProviderImpl addChannelProviderImpl) {  
      this.addChannelProviderImpl = Preconditions.checkNotNull(addChannelProviderImpl);
      return this;
    }

    public Builder promoCommonProviderImpl(PromoCommonProviderImpl promoCommonProviderImpl) {  
      this.promoCommonProviderImpl = Preconditions.checkNotNull(promoCommonProviderImpl);
      return this;
    }

    public Builder uploadProviderImpl(UploadProviderImpl uploadProviderImpl) {  
      this.uploadProviderImpl = Preconditions.checkNotNull(uploadProviderImpl);
      return this;
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {  
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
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

    /**
     * Optional; build substitutes a new ReceiverEmpty.
     */
    public Builder receiverEmpty(ReceiverEmpty receiver) {  
      this.receiverEmpty = Preconditions.checkNotNull(receiver);
      return this;
    }

    /**
     * Required, just as Common and AppComponent are.
     */
    public Builder toolbarCloseTitleCenter(ToolbarCloseTitleCenter toolbar) {  
      this.toolbarCloseTitleCenter = Preconditions.checkNotNull(toolbar);
      return this;
    }

    /**
     * Required; it supplies the file, database, upload, preferences, Telegram and download
     * clients.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
