/*
 * Builds the dependency graph for the promo history screen and injects it into
 * PromoHistoryActivity. The Builder collects module instances and the AppComponent, and creates
 * defaults for modules with no-argument constructors. initialize then wires one Provider per
 * binding, each feeding later ones. Deep-link strings and DynamicLink parameter sets flow into
 * three link sources, and those into DeepLinkUseCase. PromoHistoryUseCase joins that use case with
 * the history provider, the file provider and the pending maximum, and it in turn feeds the
 * presenter. inject hands the receiver, toolbar, presenter and adapter providers' values to the
 * activity.
 */
package tech.dravebex.chans.promo_history.injection;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.file.FileProviderImpl_ProvideFactory;
import tech.dravebex.chans.promo_history.PromoHistoryActivity;
import tech.dravebex.chans.promo_history.PromoHistoryActivity_MembersInjector;
import tech.dravebex.chans.promo_history.PromoHistoryPresenter;
import tech.dravebex.chans.promo_history.PromoHistoryPresenter_Factory;
import tech.dravebex.chans.promo_history.adapter.PromoHistoryAdapter;
import tech.dravebex.chans.promo_history.provider.PromoHistoryProvider;
import tech.dravebex.chans.promo_history.provider.PromoHistoryProviderImpl;
import tech.dravebex.chans.promo_history.provider.PromoHistoryProviderImpl_ProvideFactory;
import tech.dravebex.chans.promo_history.source.BranchLinkSource;
import tech.dravebex.chans.promo_history.source.BranchLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.BranchLinkSourceImpl_ProvideFactory;
import tech.dravebex.chans.promo_history.source.FbLinkSource;
import tech.dravebex.chans.promo_history.source.FbLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbLinkSourceImpl_ProvideFactory;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSource;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSourceImpl_ProvideFactory;
import tech.dravebex.chans.promo_history.usecase.DeepLinkUseCase;
import tech.dravebex.chans.promo_history.usecase.DeepLinkUseCase_Factory;
import tech.dravebex.chans.promo_history.usecase.PromoHistoryUseCase;
import tech.dravebex.chans.promo_history.usecase.PromoHistoryUseCase_Factory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

/**
 * DoubleCheck-wrapped providers cache their value for the life of this instance, so two components
 * built separately yield two presenters and two adapters.
 */
@SuppressWarnings("unchecked")
public final class DaggerPromoHistoryComp implements PromoHistoryComp {
  private Provider<Receiver> provideProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  /**
   * This string and the next three come from DeepLinkCommon and are shared by the link sources
   * that take them.
   */
  private Provider<String> provideBranchDeepLinkProvider;

  /**
   * Reads from AppComponent with no caching here; see its factory in initialize.
   */
  private Provider<DeepLinkApi> getDynamicLinksClientProvider;

  private Provider<String> provideFbDeepLinkDomainProvider;

  private Provider<String> providePromotingPostfixProvider;

  private Provider<String> provideGithubDeepLinkProvider;

  private Provider<FbLinkSource> provideProvider3;

  private Provider<String> provideFbLinkPostfixProvider;

  private Provider<FbPostfixLinkSource> provideProvider4;

  private Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<RealmClient> getRealmClientProvider;

  private Provider<PromoHistoryProvider> provideProvider5;

  private Provider<FileClient> getFileClientProvider;

  private Provider<FileProvider> provideProvider6;

  private Provider<Long> provideMaxPendingsProvider;

  private Provider<PromoHistoryUseCase> promoHistoryUseCaseProvider;

  private Provider<PromoHistoryPresenter> promoHistoryPresenterProvider;

  private Provider<PromoHistoryAdapter> provideProvider7;

  /**
   * Built last in initialize because it needs the presenter and adapter providers.
   */
  private MembersInjector<PromoHistoryActivity> promoHistoryActivityMembersInjector;

  /**
   * These four DynamicLink parameter providers are passed to all three link sources.
   */
  private Provider<DynamicLink.AndroidParameters> provideAndroidParamsProvider;

  private Provider<DynamicLink.IosParameters> provideIosParamsProvider;

  private Provider<DynamicLink.NavigationInfoParameters> provideNavInfoParamsProvider;

  private Provider<DynamicLink.SocialMetaTagParameters> provideMetaTagParamsProvider;

  private Provider<BranchLinkSource> provideProvider8;

  /**
   * The assert runs only when JVM assertions are enabled; build is the only caller and always
   * passes itself.
   */
  private DaggerPromoHistoryComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Only entry point; the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each Provider must be assigned before a later create call receives it, because create takes
   * the reference at call time. Moving a line above its inputs would pass null. For example,
   * provideProvider8 on the Branch source line needs the providers assigned on the lines above it,
   * from the Branch deep link through the meta tag parameters.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck builds the value on the first get and returns that same instance on every later
    // get.
    this.provideProvider = DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.provideProvider2 = DoubleCheck.provider(ToolbarNative_ProvideFactory.create(builder.toolbarNative));
    this.provideBranchDeepLinkProvider = DoubleCheck.provider(DeepLinkCommon_ProvideBranchDeepLinkFactory.create(builder.deepLinkCommon));
    this.provideFbDeepLinkDomainProvider = DoubleCheck.provider(DeepLinkCommon_ProvideFbDeepLinkDomainFactory.create(builder.deepLinkCommon));
    this.providePromotingPostfixProvider = DoubleCheck.provider(DeepLinkCommon_ProvidePromotingPostfixFactory.create(builder.deepLinkCommon));
    // This factory is not wrapped in DoubleCheck, so each get calls
    // appComponent.getDynamicLinksClient() again. A null result makes checkNotNull throw
    // NullPointerException with the given message.
    this.getDynamicLinksClientProvider = new Factory<DeepLinkApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DeepLinkApi get() {
        return Preconditions.checkNotNull(
            appComponent.getDynamicLinksClient(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.provideAndroidParamsProvider = DoubleCheck.provider(DeepLinkCommon_ProvideAndroidParamsFactory.create(builder.deepLinkCommon));
    this.provideIosParamsProvider = DoubleCheck.provider(DeepLinkCommon_ProvideIosParamsFactory.create(builder.deepLinkCommon));
    this.provideNavInfoParamsProvider = DoubleCheck.provider(DeepLinkCommon_ProvideNavInfoParamsFactory.create(builder.deepLinkCommon));
    this.provideMetaTagParamsProvider = DoubleCheck.provider(DeepLinkCommon_ProvideMetaTagParamsFactory.create(builder.deepLinkCommon));
    // The Branch source receives the Branch deep link, the FB domain, the promoting postfix, the
    // dynamic links client and the four parameter sets.
    this.provideProvider8 = DoubleCheck.provider(BranchLinkSourceImpl_ProvideFactory.create(builder.branchLinkSourceImpl, provideBranchDeepLinkProvider, provideFbDeepLinkDomainProvider, providePromotingPostfixProvider, getDynamicLinksClientProvider, provideAndroidParamsProvider, provideIosParamsProvider, provideNavInfoParamsProvider, provideMetaTagParamsProvider));
    this.provideGithubDeepLinkProvider = DoubleCheck.provider(DeepLinkCommon_ProvideGithubDeepLinkFactory.create(builder.deepLinkCommon));
    // The FB source takes the Github deep link where the Branch source takes the Branch one.
    this.provideProvider3 = DoubleCheck.provider(FbLinkSourceImpl_ProvideFactory.create(builder.fbLinkSourceImpl, provideFbDeepLinkDomainProvider, provideGithubDeepLinkProvider, providePromotingPostfixProvider, getDynamicLinksClientProvider, provideAndroidParamsProvider, provideIosParamsProvider, provideNavInfoParamsProvider, provideMetaTagParamsProvider));
    this.provideFbLinkPostfixProvider = DoubleCheck.provider(DeepLinkCommon_ProvideFbLinkPostfixFactory.create(builder.deepLinkCommon));
    // The postfix source takes the same inputs as the FB source plus the FB link postfix.
    this.provideProvider4 = DoubleCheck.provider(FbPostfixLinkSourceImpl_ProvideFactory.create(builder.fbPostfixLinkSourceImpl, provideFbDeepLinkDomainProvider, provideGithubDeepLinkProvider, provideFbLinkPostfixProvider, providePromotingPostfixProvider, getDynamicLinksClientProvider, provideAndroidParamsProvider, provideIosParamsProvider, provideNavInfoParamsProvider, provideMetaTagParamsProvider));
    // Combines the three link sources; being cached, it shares one instance of each with nothing
    // else in this component.
    this.deepLinkUseCaseProvider = DoubleCheck.provider(DeepLinkUseCase_Factory.create(provideProvider8, provideProvider3, provideProvider4));
    // Like the dynamic links factory, this one and the next two re-query AppComponent on every get
    // and reject null.
    this.getDatabaseClientProvider = new Factory<DatabaseApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseApi get() {
        return Preconditions.checkNotNull(
            appComponent.getDatabaseClient(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.getRealmClientProvider = new Factory<RealmClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmClient get() {
        return Preconditions.checkNotNull(
            appComponent.getRealmClient(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    // The history provider reads through the database, Realm and dynamic links clients, all three
    // taken from AppComponent.
    this.provideProvider5 = DoubleCheck.provider(PromoHistoryProviderImpl_ProvideFactory.create(builder.promoHistoryProviderImpl, getDatabaseClientProvider, getRealmClientProvider, getDynamicLinksClientProvider));
    this.getFileClientProvider = new Factory<FileClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FileClient get() {
        return Preconditions.checkNotNull(
            appComponent.getFileClient(), "Cannot return null from a non-@Nullable component method");
      }
    };;
    this.provideProvider6 = DoubleCheck.provider(FileProviderImpl_ProvideFactory.create(builder.fileProviderImpl, getFileClientProvider));
    // A Long pending limit from PromoHistoryCommon, passed into the use case below.
    this.provideMaxPendingsProvider = DoubleCheck.provider(PromoHistoryCommon_ProvideMaxPendingsFactory.create(builder.promoHistoryCommon));
    this.promoHistoryUseCaseProvider = DoubleCheck.provider(PromoHistoryUseCase_Factory.create(deepLinkUseCaseProvider, provideProvider5, provideProvider6, provideMaxPendingsProvider));
    // The no-op members injector means the presenter gets only its constructor arguments.
    this.promoHistoryPresenterProvider = DoubleCheck.provider(PromoHistoryPresenter_Factory.create(MembersInjectors.<PromoHistoryPresenter>noOp(), promoHistoryUseCaseProvider));
    // The adapter comes from PromoHistoryCommon; because of DoubleCheck, one adapter serves every
    // activity injected by this component.
    this.provideProvider7 = DoubleCheck.provider(PromoHistoryCommon_ProvideFactory.create(builder.promoHistoryCommon));
    this.promoHistoryActivityMembersInjector = PromoHistoryActivity_MembersInjector.create(provideProvider, provideProvider2, promoHistoryPresenterProvider, provideProvider7);
  }

  @Override
  public void inject(PromoHistoryActivity activity) {
    // If this is called twice on one component, both activities receive the same cached presenter
    // and adapter.
    promoHistoryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null with NullPointerException, and a second call replaces the first value.
   */
  public static final class Builder {
    private DeepLinkCommon deepLinkCommon;

    private BranchLinkSourceImpl branchLinkSourceImpl;

    private FbLinkSourceImpl fbLinkSourceImpl;

    private FbPostfixLinkSourceImpl fbPostfixLinkSourceImpl;

    private PromoHistoryProviderImpl promoHistoryProviderImpl;

    private FileProviderImpl fileProviderImpl;

    private PromoHistoryCommon promoHistoryCommon;

    private ReceiverEmpty receiverEmpty;

    private ToolbarNative toolbarNative;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only toolbarNative, promoHistoryCommon and appComponent are required; the other modules
     * default to new instances. The checks run in order, so if both toolbarNative and appComponent
     * are missing, the IllegalStateException names ToolbarNative.
     */
    public PromoHistoryComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (deepLinkCommon == null) {
        this.deepLinkCommon = new DeepLinkCommon();
      }
      if (branchLinkSourceImpl == null) {
        this.branchLinkSourceImpl = new BranchLinkSourceImpl();
      }
      if (fbLinkSourceImpl == null) {
        this.fbLinkSourceImpl = new FbLinkSourceImpl();
      }
      if (fbPostfixLinkSourceImpl == null) {
        this.fbPostfixLinkSourceImpl = new FbPostfixLinkSourceImpl();
      }
      if (promoHistoryProviderImpl == null) {
        this.promoHistoryProviderImpl = new PromoHistoryProviderImpl();
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (promoHistoryCommon == null) {
        throw new IllegalStateException(PromoHistoryCommon.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromoHistoryComp(this);
    }

    /**
     * Required: build throws IllegalStateException if this is never called.
     */
    public Builder promoHistoryCommon(PromoHistoryCommon promoHistoryCommon) {
      this.promoHistoryCommon = Preconditions.checkNotNull(promoHistoryCommon);
      return this;
    }

    public Builder deepLinkCommon(DeepLinkCommon deepLinkCommon) {
      this.deepLinkCommon = Preconditions.checkNotNull(deepLinkCommon);
      return this;
    }

    public Builder promoHistoryProviderImpl(PromoHistoryProviderImpl promoHistoryProviderImpl) {
      this.promoHistoryProviderImpl = Preconditions.checkNotNull(promoHistoryProviderImpl);
      return this;
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
      return this;
    }

    public Builder branchLinkSourceImpl(BranchLinkSourceImpl branchLinkSourceImpl) {
      this.branchLinkSourceImpl = Preconditions.checkNotNull(branchLinkSourceImpl);
      return this;
    }

    public Builder fbLinkSourceImpl(FbLinkSourceImpl fbLinkSourceImpl) {
      this.fbLinkSourceImpl = Preconditions.checkNotNull(fbLinkSourceImpl);
      return this;
    }

    public Builder fbPostfixLinkSourceImpl(FbPostfixLinkSourceImpl fbPostfixLinkSourceImpl) {
      this.fbPostfixLinkSourceImpl = Preconditions.checkNotNull(fbPostfixLinkSourceImpl);
      return this;
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    /**
     * Required: build throws IllegalStateException if this is never called.
     */
    public Builder toolbarNative(ToolbarNative toolbarNative) {
      this.toolbarNative = Preconditions.checkNotNull(toolbarNative);
      return this;
    }

    /**
     * Required; this is the source of the database, Realm, file and dynamic links clients.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
