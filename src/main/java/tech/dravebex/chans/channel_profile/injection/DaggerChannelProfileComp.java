/*
 * Wires up the objects behind the channel profile screen and fills an activity's injected fields
 * from them. A Builder collects module objects and the parent AppComponent and supplies defaults
 * for the optional ones. It then hands itself to the private constructor, which runs initialize
 * once to build a chain of providers in dependency order. Most providers are wrapped in
 * DoubleCheck, so each yields one shared instance per component, while the four values read from
 * AppComponent are fetched anew on every request and checked for null. The presenter joins two
 * branches: a profile use case built on the Realm, database and preferences clients, and a
 * deep-link use case over three link sources that share the same link parameters.
 */
package tech.dravebex.chans.channel_profile.injection;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.channel_profile.ChannelProfileActivity_MembersInjector;
import tech.dravebex.chans.channel_profile.ChannelProfilePresenter;
import tech.dravebex.chans.channel_profile.ChannelProfilePresenter_Factory;
import tech.dravebex.chans.channel_profile.ChannelProfileUseCase;
import tech.dravebex.chans.channel_profile.ChannelProfileUseCase_Factory;
import tech.dravebex.chans.channel_profile.provider.ChannelProfileProvider;
import tech.dravebex.chans.channel_profile.provider.ChannelProfileProviderImpl;
import tech.dravebex.chans.channel_profile.provider.ChannelProfileProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl_ProvideFactory;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl_ProvideFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideAndroidParamsFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideBranchDeepLinkFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideFbDeepLinkDomainFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideFbLinkPostfixFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideGithubDeepLinkFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideIosParamsFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideMetaTagParamsFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvideNavInfoParamsFactory;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon_ProvidePromotingPostfixFactory;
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
import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverImpl;
import tech.dravebex.common.implementors.receiver.ReceiverImpl_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.implementors.toolbar.ToolbarClose_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Every provider is kept as a field so that initialize can pass earlier providers into later
 * factories; nothing is built until a provider's get() is first called.
 */
@SuppressWarnings("unchecked")
public final class DaggerChannelProfileComp implements ChannelProfileComp {
  private Provider<BroadcastReceiver> provideReceiverProvider;

  private Provider<IntentFilter> provideFilterProvider;

  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarImplementorProvider;

  /**
   * Not cached: each get() asks AppComponent again. The channel profile, favorites and review
   * providers all read it.
   */
  private Provider<RealmClient> getRealmClientProvider;

  private Provider<ChannelProfileProvider> channelProfileProviderProvider;

  private Provider<FavoritesProvider> favoritesProviderProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<ReviewProvider> reviewProviderProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> localeProviderProvider;

  private Provider<ChannelProfileUseCase> channelProfileUseCaseProvider;

  private Provider<String> provideBranchDeepLinkProvider;

  private Provider<String> provideFbDeepLinkDomainProvider;

  private Provider<String> providePromotingPostfixProvider;

  private Provider<DeepLinkApi> getDynamicLinksClientProvider;

  private Provider<DynamicLink.AndroidParameters> provideAndroidParamsProvider;

  private Provider<DynamicLink.IosParameters> provideIosParamsProvider;

  private Provider<DynamicLink.NavigationInfoParameters> provideNavInfoParamsProvider;

  private Provider<DynamicLink.SocialMetaTagParameters> provideMetaTagParamsProvider;

  private Provider<BranchLinkSource> branchLinkSourceProvider;

  private Provider<String> provideGithubDeepLinkProvider;

  private Provider<FbLinkSource> fbLinkSourceProvider;

  private Provider<String> provideFbLinkPostfixProvider;

  private Provider<FbPostfixLinkSource> fbPostfixLinkSourceProvider;

  private Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  /**
   * Cached, so every activity injected through one component instance receives the same presenter.
   */
  private Provider<ChannelProfilePresenter> channelProfilePresenterProvider;

  private Provider<ProfileReviewsAdapter> provideAdapterProvider;

  private Provider<ImageHandler> getImageHandlerProvider;

  /**
   * Created once in initialize and reused by every inject call.
   */
  private MembersInjector<ChannelProfileActivity> channelProfileActivityMembersInjector;

  private DaggerChannelProfileComp(Builder builder) {
    // Only checked when JVM assertions are enabled; the constructor is private, so build() is its
    // only caller and always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The broadcast receiver and its intent filter both come from channelProfileCommon. Below,
    // receiverImpl combines them into one cached Receiver.
    this.provideReceiverProvider =
        DoubleCheck.provider(ChannelProfileCommon_ProvideReceiverFactory.create(builder.channelProfileCommon));

    this.provideFilterProvider =
        DoubleCheck.provider(ChannelProfileCommon_ProvideFilterFactory.create(builder.channelProfileCommon));

    this.receiverProvider =
        DoubleCheck.provider(
            ReceiverImpl_ProvideFactory.create(
                builder.receiverImpl, provideReceiverProvider, provideFilterProvider));

    this.toolbarImplementorProvider =
        DoubleCheck.provider(ToolbarClose_ProvideFactory.create(builder.toolbarClose));

    // A plain Factory with no DoubleCheck wrapper, so nothing is cached here. The appComponent
    // field is copied from the builder when this object is created, so later builder calls do not
    // affect this component. A null from getRealmClient() makes checkNotNull throw a
    // NullPointerException carrying the message below.
    this.getRealmClientProvider =
        new Factory<RealmClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmClient get() {
            return Preconditions.checkNotNull(
                appComponent.getRealmClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Channel profile and favorites providers share the same uncached Realm client provider; each
    // result is then cached by DoubleCheck.
    this.channelProfileProviderProvider =
        DoubleCheck.provider(
            ChannelProfileProviderImpl_ProvideFactory.create(
                builder.channelProfileProviderImpl, getRealmClientProvider));

    this.favoritesProviderProvider =
        DoubleCheck.provider(
            FavoritesProviderImpl_ProvideFactory.create(
                builder.favoritesProviderImpl, getRealmClientProvider));

    this.getDatabaseClientProvider =
        new Factory<DatabaseApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDatabaseClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The review provider is the only consumer here of both the database client and the Realm
    // client.
    this.reviewProviderProvider =
        DoubleCheck.provider(
            ReviewProviderImpl_ProvideFactory.create(
                builder.reviewProviderImpl, getDatabaseClientProvider, getRealmClientProvider));

    this.getPreferencesProvider =
        new Factory<PreferencesClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesClient get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The locale provider is built from the preferences client supplied by AppComponent.
    this.localeProviderProvider =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(
                builder.localeProviderImpl, getPreferencesProvider));

    // Combines the four data providers in the positional order expected by
    // ChannelProfileUseCase_Factory.create.
    this.channelProfileUseCaseProvider =
        DoubleCheck.provider(
            ChannelProfileUseCase_Factory.create(
                channelProfileProviderProvider,
                favoritesProviderProvider,
                reviewProviderProvider,
                localeProviderProvider));

    // The String and DynamicLink parameter values below all come from deepLinkCommon, and
    // DoubleCheck means each is produced once per component.
    this.provideBranchDeepLinkProvider =
        DoubleCheck.provider(DeepLinkCommon_ProvideBranchDeepLinkFactory.create(builder.deepLinkCommon));

    this.provideFbDeepLinkDomainProvider =
        DoubleCheck.provider(DeepLinkCommon_ProvideFbDeepLinkDomainFactory.create(builder.deepLinkCommon));

    this.providePromotingPostfixProvider =
        DoubleCheck.provider(
            DeepLinkCommon_ProvidePromotingPostfixFactory.create(builder.deepLinkCommon));

    // Same uncached, null-checked pattern as the Realm client, here for the dynamic links client.
    this.getDynamicLinksClientProvider =
        new Factory<DeepLinkApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DeepLinkApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDynamicLinksClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAndroidParamsProvider =
        DoubleCheck.provider(DeepLinkCommon_ProvideAndroidParamsFactory.create(builder.deepLinkCommon));

    this.provideIosParamsProvider =
        DoubleCheck.provider(DeepLinkCommon_ProvideIosParamsFactory.create(builder.deepLinkCommon));

    this.provideNavInfoParamsProvider =
        DoubleCheck.provider(
            DeepLinkCommon_ProvideNavInfoParamsFactory.create(builder.deepLinkCommon));

    this.provideMetaTagParamsProvider =
        DoubleCheck.provider(
            DeepLinkCommon_ProvideMetaTagParamsFactory.create(builder.deepLinkCommon));

    // Takes eight dependencies after the module. Because the parameter providers are cached, this
    // source and the two below receive the very same AndroidParameters, IosParameters,
    // NavigationInfoParameters and SocialMetaTagParameters instances.
    this.branchLinkSourceProvider =
        DoubleCheck.provider(
            BranchLinkSourceImpl_ProvideFactory.create(
                builder.branchLinkSourceImpl,
                provideBranchDeepLinkProvider,
                provideFbDeepLinkDomainProvider,
                providePromotingPostfixProvider,
                getDynamicLinksClientProvider,
                provideAndroidParamsProvider,
                provideIosParamsProvider,
                provideNavInfoParamsProvider,
                provideMetaTagParamsProvider));

    this.provideGithubDeepLinkProvider =
        DoubleCheck.provider(DeepLinkCommon_ProvideGithubDeepLinkFactory.create(builder.deepLinkCommon));

    // Arguments are positional: this source takes the Facebook domain first and the GitHub link
    // second, where the branch source took the branch link first. Swapping two String providers
    // would still compile but would silently mix the values.
    this.fbLinkSourceProvider =
        DoubleCheck.provider(
            FbLinkSourceImpl_ProvideFactory.create(
                builder.fbLinkSourceImpl,
                provideFbDeepLinkDomainProvider,
                provideGithubDeepLinkProvider,
                providePromotingPostfixProvider,
                getDynamicLinksClientProvider,
                provideAndroidParamsProvider,
                provideIosParamsProvider,
                provideNavInfoParamsProvider,
                provideMetaTagParamsProvider));

    this.provideFbLinkPostfixProvider =
        DoubleCheck.provider(DeepLinkCommon_ProvideFbLinkPostfixFactory.create(builder.deepLinkCommon));

    // Same inputs as the Facebook link source plus the link postfix, ten providers in all; their
    // order must match FbPostfixLinkSourceImpl_ProvideFactory.create.
    this.fbPostfixLinkSourceProvider =
        DoubleCheck.provider(
            FbPostfixLinkSourceImpl_ProvideFactory.create(
                builder.fbPostfixLinkSourceImpl,
                provideFbDeepLinkDomainProvider,
                provideGithubDeepLinkProvider,
                provideFbLinkPostfixProvider,
                providePromotingPostfixProvider,
                getDynamicLinksClientProvider,
                provideAndroidParamsProvider,
                provideIosParamsProvider,
                provideNavInfoParamsProvider,
                provideMetaTagParamsProvider));

    // Gathers the three link sources; each is cached, so the use case sees one instance of each
    // per component.
    this.deepLinkUseCaseProvider =
        DoubleCheck.provider(
            DeepLinkUseCase_Factory.create(
                branchLinkSourceProvider, fbLinkSourceProvider, fbPostfixLinkSourceProvider));

    // The noOp members injector means the presenter gets nothing beyond its constructor arguments,
    // here the profile use case and the deep-link use case.
    this.channelProfilePresenterProvider =
        DoubleCheck.provider(
            ChannelProfilePresenter_Factory.create(
                MembersInjectors.<ChannelProfilePresenter>noOp(),
                channelProfileUseCaseProvider,
                deepLinkUseCaseProvider));

    // Also cached, so activities injected by the same component instance share one
    // ProfileReviewsAdapter.
    this.provideAdapterProvider =
        DoubleCheck.provider(ChannelProfileCommon_ProvideAdapterFactory.create(builder.channelProfileCommon));

    // Uncached like the other AppComponent values; a null image handler fails with a
    // NullPointerException at injection time, not at build time.
    this.getImageHandlerProvider =
        new Factory<ImageHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageHandler get() {
            return Preconditions.checkNotNull(
                appComponent.getImageHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five providers must follow the parameter order of
    // ChannelProfileActivity_MembersInjector.create; a swap between providers of the same type
    // would not be caught by the compiler.
    this.channelProfileActivityMembersInjector =
        ChannelProfileActivity_MembersInjector.create(
            receiverProvider,
            toolbarImplementorProvider,
            channelProfilePresenterProvider,
            provideAdapterProvider,
            getImageHandlerProvider);
  }

  @Override
  public void inject(ChannelProfileActivity activity) {
    channelProfileActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects module objects before build(); each setter replaces any earlier value, and nothing is
   * copied, so the component holds the very objects passed in.
   */
  public static final class Builder {
    private DeepLinkCommon deepLinkCommon;

    private ChannelProfileCommon channelProfileCommon;

    private ChannelProfileProviderImpl channelProfileProviderImpl;

    private ReviewProviderImpl reviewProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private FavoritesProviderImpl favoritesProviderImpl;

    private BranchLinkSourceImpl branchLinkSourceImpl;

    private FbLinkSourceImpl fbLinkSourceImpl;

    private FbPostfixLinkSourceImpl fbPostfixLinkSourceImpl;

    private ReceiverImpl receiverImpl;

    private ToolbarClose toolbarClose;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Four inputs are required and the rest default to fresh instances. A missing required one
     * throws IllegalStateException naming its class.
     */
    public ChannelProfileComp build() {
      if (channelProfileCommon == null) {
        throw new IllegalStateException(ChannelProfileCommon.class.getCanonicalName() + " must be set");
      }
      if (receiverImpl == null) {
        throw new IllegalStateException(ReceiverImpl.class.getCanonicalName() + " must be set");
      }
      if (toolbarClose == null) {
        throw new IllegalStateException(ToolbarClose.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored in the builder itself, so a second build() on the same builder reuses
      // these module objects for the new component.
      if (channelProfileProviderImpl == null) {
        this.channelProfileProviderImpl = new ChannelProfileProviderImpl();
      }
      if (reviewProviderImpl == null) {
        this.reviewProviderImpl = new ReviewProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (favoritesProviderImpl == null) {
        this.favoritesProviderImpl = new FavoritesProviderImpl();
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
      // This check runs after the defaults are filled in, so a failed build still leaves those
      // default objects set on the builder.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChannelProfileComp(this);
    }

    /**
     * Null is rejected here with a NullPointerException, at the moment of setting rather than at
     * build(); returning this allows chained calls.
     */
    public Builder deepLinkCommon(DeepLinkCommon deepLinkCommon) {
      this.deepLinkCommon = Preconditions.checkNotNull(deepLinkCommon);
      return this;
    }

    /**
     * Required: build() throws if this was never set, since the receiver, filter and adapter come
     * from it.
     */
    public Builder channelProfileCommon(ChannelProfileCommon channelProfileCommon) {
      this.channelProfileCommon = Preconditions.checkNotNull(channelProfileCommon);
      return this;
    }

    public Builder channelProfileProviderImpl(ChannelProfileProviderImpl channelProfileProviderImpl) {
      this.channelProfileProviderImpl = Preconditions.checkNotNull(channelProfileProviderImpl);
      return this;
    }

    public Builder reviewProviderImpl(ReviewProviderImpl reviewProviderImpl) {
      this.reviewProviderImpl = Preconditions.checkNotNull(reviewProviderImpl);
      return this;
    }

    public Builder localeProviderImpl(LocaleProviderImpl localeProviderImpl) {
      this.localeProviderImpl = Preconditions.checkNotNull(localeProviderImpl);
      return this;
    }

    public Builder favoritesProviderImpl(FavoritesProviderImpl favoritesProviderImpl) {
      this.favoritesProviderImpl = Preconditions.checkNotNull(favoritesProviderImpl);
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

    /**
     * Required: it combines the broadcast receiver and filter into the injected Receiver.
     */
    public Builder receiverImpl(ReceiverImpl receiverImpl) {
      this.receiverImpl = Preconditions.checkNotNull(receiverImpl);
      return this;
    }

    /**
     * Required: it supplies the activity's toolbar implementor.
     */
    public Builder toolbarClose(ToolbarClose toolbarClose) {
      this.toolbarClose = Preconditions.checkNotNull(toolbarClose);
      return this;
    }

    /**
     * Required: it is the only source of the Realm, database, preferences, dynamic links and image
     * clients, which are read from it lazily on each request.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
