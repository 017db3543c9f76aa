/*
 * Wires the object graph for FeedProfileSingleActivity. The Builder collects module instances, and
 * build() either checks or defaults each one. The constructor then runs initialize(), which turns
 * every binding into a Provider chained to the providers it depends on; it only assembles
 * providers and never calls get() itself. inject() later fills the activity's fields from five of
 * them: receiver, toolbar, presenter, reviews adapter and image handler. The presenter draws on
 * two use cases. One is built from profile, favorites, review and locale providers backed by
 * AppComponent clients. The other is built from three link sources sharing DeepLinkCommon values
 * and the dynamic links client.
 */
package tech.dravebex.chans.feed_profile_single.injection;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleActivity;
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleActivity_MembersInjector;
import tech.dravebex.chans.feed_profile_single.FeedProfileSinglePresenter;
import tech.dravebex.chans.feed_profile_single.FeedProfileSinglePresenter_Factory;
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleUseCase;
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleUseCase_Factory;
import tech.dravebex.chans.feed_profile_single.provider.FeedProfileSingleProvider;
import tech.dravebex.chans.feed_profile_single.provider.FeedProfileSingleProviderImpl;
import tech.dravebex.chans.feed_profile_single.provider.FeedProfileSingleProviderImpl_ProvideFactory;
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

public final class DaggerFeedProfileSingleComp implements FeedProfileSingleComp {
    /**
     * Every field is assigned exactly once, in initialize(). Providers wrapped in DoubleCheck hand
     * out one shared instance per component, while the anonymous AppComponent factories ask the
     * parent component again on every get().
     */
    private Provider<BroadcastReceiver> provideReceiverProvider;

    private Provider<IntentFilter> provideFilterProvider;

    private Provider<Receiver> receiverProvider;

    private Provider<ToolbarImplementor> toolbarImplementorProvider;

    /**
     * Shared by the profile, favorites and review providers below. Nothing is cached here, so each
     * dependent gets whatever AppComponent returns when that dependent is first built.
     */
    private Provider<RealmClient> getRealmClientProvider;

    private Provider<FeedProfileSingleProvider> feedProfileSingleProviderProvider;

    private Provider<FavoritesProvider> favoritesProviderProvider;

    private Provider<DatabaseApi> getDatabaseClientProvider;

    private Provider<ReviewProvider> reviewProviderProvider;

    private Provider<PreferencesClient> getPreferencesProvider;

    private Provider<LocaleProvider> localeProviderProvider;

    private Provider<FeedProfileSingleUseCase> feedProfileSingleUseCaseProvider;

    /**
     * This string, the next two and the Github and postfix strings further down all come from
     * DeepLinkCommon and are memoized, so every link source that takes one receives the same
     * instance.
     */
    private Provider<String> provideBranchDeepLinkProvider;

    private Provider<String> provideFbDeepLinkDomainProvider;

    private Provider<String> providePromotingPostfixProvider;

    /**
     * Passed to all three link sources. It is not memoized in this component, so each get() goes
     * back to AppComponent.
     */
    private Provider<DeepLinkApi> getDynamicLinksClientProvider;

    /**
     * These four dynamic-link parameter providers are passed, in the same order, to each of the
     * three link sources.
     */
    private Provider<DynamicLink.AndroidParameters> provideAndroidParamsProvider;

    private Provider<DynamicLink.IosParameters> provideIosParamsProvider;

    private Provider<DynamicLink.NavigationInfoParameters> provideNavInfoParamsProvider;

    private Provider<DynamicLink.SocialMetaTagParameters> provideMetaTagParamsProvider;

    private Provider<BranchLinkSource> branchLinkSourceProvider;

    private Provider<String> provideGithubDeepLinkProvider;

    private Provider<FbLinkSource> fbLinkSourceProvider;

    private Provider<String> provideFbLinkPostfixProvider;

    private Provider<FbPostfixLinkSource> fbPostfixLinkSourceProvider;

    /**
     * Combines the three link sources; it can only be built after all three source providers are
     * assigned.
     */
    private Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

    private Provider<FeedProfileSinglePresenter> feedProfileSinglePresenterProvider;

    private Provider<ProfileReviewsAdapter> provideAdapterProvider;

    private Provider<ImageHandler> getImageHandlerProvider;

    /**
     * Assigned last because it needs five providers that must already exist.
     */
    private MembersInjector<FeedProfileSingleActivity> feedProfileSingleActivityMembersInjector;

    /**
     * Only build() calls this, always passing its own builder. The assert runs only when
     * assertions are enabled.
     */
    private DaggerFeedProfileSingleComp(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with every module field null; build() then decides which ones are
     * required.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because Java evaluates each create() argument when the line runs. A
     * provider field must therefore be assigned before any line that passes it. For example,
     * moving getRealmClientProvider below feedProfileSingleProviderProvider would pass null into
     * that factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The receiver and filter both come from the same FeedProfileSingleCommon instance and are
        // memoized, so ReceiverImpl sees one matching pair.
        this.provideReceiverProvider =
                DoubleCheck.provider(
                        FeedProfileSingleCommon_ProvideReceiverFactory.create(builder.feedProfileSingleCommon));

        this.provideFilterProvider =
                DoubleCheck.provider(
                        FeedProfileSingleCommon_ProvideFilterFactory.create(builder.feedProfileSingleCommon));

        // Memoizing this means every get() on this component returns the same Receiver, including
        // across repeated inject() calls.
        this.receiverProvider =
                DoubleCheck.provider(
                        ReceiverImpl_ProvideFactory.create(
                                builder.receiverImpl, provideReceiverProvider, provideFilterProvider));

        this.toolbarImplementorProvider =
                DoubleCheck.provider(ToolbarClose_ProvideFactory.create(builder.toolbarClose));

        // Adapts AppComponent.getRealmClient() to a Provider with no caching. If the parent
        // returns null, checkNotNull throws NullPointerException with the message below instead of
        // letting null into the graph.
        this.getRealmClientProvider =
                new Factory<RealmClient>() {
                    // Reads builder.appComponent once, when initialize() runs; later changes to
                    // the builder do not reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RealmClient get() {
                        return Preconditions.checkNotNull(
                                appComponent.getRealmClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.feedProfileSingleProviderProvider =
                DoubleCheck.provider(
                        FeedProfileSingleProviderImpl_ProvideFactory.create(
                                builder.feedProfileSingleProviderImpl, getRealmClientProvider));

        this.favoritesProviderProvider =
                DoubleCheck.provider(
                        FavoritesProviderImpl_ProvideFactory.create(
                                builder.favoritesProviderImpl, getRealmClientProvider));

        // Same adapter pattern for the database client, which only the review provider consumes.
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

        // The review provider is the only binding that takes both the database client and the
        // Realm client.
        this.reviewProviderProvider =
                DoubleCheck.provider(
                        ReviewProviderImpl_ProvideFactory.create(
                                builder.reviewProviderImpl, getDatabaseClientProvider, getRealmClientProvider));

        // Same pattern for preferences; only the locale provider uses it.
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

        this.localeProviderProvider =
                DoubleCheck.provider(
                        LocaleProviderImpl_ProvideFactory.create(
                                builder.localeProviderImpl, getPreferencesProvider));

        // Must follow the four providers it combines. It is memoized, so the presenter and any
        // later lookups share one use case.
        this.feedProfileSingleUseCaseProvider =
                DoubleCheck.provider(
                        FeedProfileSingleUseCase_Factory.create(
                                feedProfileSingleProviderProvider,
                                favoritesProviderProvider,
                                reviewProviderProvider,
                                localeProviderProvider));

        // Only the Branch source uses this string; the Fb domain and promoting postfix below go to
        // all three sources.
        this.provideBranchDeepLinkProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideBranchDeepLinkFactory.create(builder.deepLinkCommon));

        this.provideFbDeepLinkDomainProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideFbDeepLinkDomainFactory.create(builder.deepLinkCommon));

        this.providePromotingPostfixProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvidePromotingPostfixFactory.create(builder.deepLinkCommon));

        // Re-queried from AppComponent on each get(); a null result fails with the message below.
        this.getDynamicLinksClientProvider =
                new Factory<DeepLinkApi>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public DeepLinkApi get() {
                        return Preconditions.checkNotNull(
                                appComponent.getDynamicLinksClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.provideAndroidParamsProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideAndroidParamsFactory.create(builder.deepLinkCommon));

        this.provideIosParamsProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideIosParamsFactory.create(builder.deepLinkCommon));

        this.provideNavInfoParamsProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideNavInfoParamsFactory.create(builder.deepLinkCommon));

        this.provideMetaTagParamsProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideMetaTagParamsFactory.create(builder.deepLinkCommon));

        // The Branch source is built from the Branch deep link plus the shared domain, postfix,
        // client and four parameter providers.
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

        // Created after the Branch source because only the two Fb sources take the Github link.
        this.provideGithubDeepLinkProvider =
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideGithubDeepLinkFactory.create(builder.deepLinkCommon));

        // Same argument shape as the Branch source, but with the Github link in place of the
        // Branch link.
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
                DoubleCheck.provider(
                        DeepLinkCommon_ProvideFbLinkPostfixFactory.create(builder.deepLinkCommon));

        // Takes the Github link and additionally the Fb link postfix, which no other source
        // receives.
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

        // Needs all three link sources assigned above.
        this.deepLinkUseCaseProvider =
                DoubleCheck.provider(
                        DeepLinkUseCase_Factory.create(
                                branchLinkSourceProvider, fbLinkSourceProvider, fbPostfixLinkSourceProvider));

        // MembersInjectors.noOp() means no field injection runs on the presenter after it is
        // constructed.
        this.feedProfileSinglePresenterProvider =
                DoubleCheck.provider(
                        FeedProfileSinglePresenter_Factory.create(
                                MembersInjectors.noOp(),
                                feedProfileSingleUseCaseProvider,
                                deepLinkUseCaseProvider));

        // View-scoped in the module and memoized here, so one adapter per component.
        this.provideAdapterProvider =
                DoubleCheck.provider(
                        FeedProfileSingleCommon_ProvideAdapterFactory.create(builder.feedProfileSingleCommon));

        // Not memoized: each inject() call requests the image handler from AppComponent again.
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

        // The argument order must match the factory's parameter order, since four of the five
        // arguments share no type and a mismatch would not compile.
        this.feedProfileSingleActivityMembersInjector =
                FeedProfileSingleActivity_MembersInjector.create(
                        receiverProvider,
                        toolbarImplementorProvider,
                        feedProfileSinglePresenterProvider,
                        provideAdapterProvider,
                        getImageHandlerProvider);
    }

    /**
     * Can be called more than once. The memoized providers give the same receiver, toolbar,
     * presenter and adapter each time, while the image handler is fetched anew.
     */
    @Override
    public void inject(FeedProfileSingleActivity activity) {
        feedProfileSingleActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only feedProfileSingleCommon, receiverImpl, toolbarClose and appComponent are required. The
     * other modules are created with their no-arg constructors in build() when left unset.
     */
    public static final class Builder {
        private FeedProfileSingleCommon feedProfileSingleCommon;

        private DeepLinkCommon deepLinkCommon;

        private FeedProfileSingleProviderImpl feedProfileSingleProviderImpl;

        private FavoritesProviderImpl favoritesProviderImpl;

        private ReviewProviderImpl reviewProviderImpl;

        private LocaleProviderImpl localeProviderImpl;

        private BranchLinkSourceImpl branchLinkSourceImpl;

        private FbLinkSourceImpl fbLinkSourceImpl;

        private FbPostfixLinkSourceImpl fbPostfixLinkSourceImpl;

        private ReceiverImpl receiverImpl;

        private ToolbarClose toolbarClose;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks run in the order shown. A missing appComponent is detected only after the
         * defaults have been written into this builder, so a failed build leaves them set. Calling
         * build() twice gives two components that share the module instances but have separate
         * memoized objects.
         */
        public FeedProfileSingleComp build() {
            // The message uses the canonical class name, giving
            // tech.dravebex.chans.feed_profile_single.injection.FeedProfileSingleCommon must be
            // set.
            if (feedProfileSingleCommon == null) {
                throw new IllegalStateException(
                        FeedProfileSingleCommon.class.getCanonicalName() + " must be set");
            }
            if (receiverImpl == null) {
                throw new IllegalStateException(ReceiverImpl.class.getCanonicalName() + " must be set");
            }
            if (toolbarClose == null) {
                throw new IllegalStateException(ToolbarClose.class.getCanonicalName() + " must be set");
            }
            // From here on, any unset optional module is replaced by a new default instance stored
            // back on the builder.
            if (feedProfileSingleProviderImpl == null) {
                this.feedProfileSingleProviderImpl = new FeedProfileSingleProviderImpl();
            }
            if (favoritesProviderImpl == null) {
                this.favoritesProviderImpl = new FavoritesProviderImpl();
            }
            if (reviewProviderImpl == null) {
                this.reviewProviderImpl = new ReviewProviderImpl();
            }
            if (localeProviderImpl == null) {
                this.localeProviderImpl = new LocaleProviderImpl();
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
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedProfileSingleComp(this);
        }

        /**
         * Every setter rejects null immediately with NullPointerException and returns this for
         * chaining; calling one again overwrites the earlier value.
         */
        public Builder feedProfileSingleCommon(FeedProfileSingleCommon feedProfileSingleCommon) {
            this.feedProfileSingleCommon = Preconditions.checkNotNull(feedProfileSingleCommon);
            return this;
        }

        public Builder deepLinkCommon(DeepLinkCommon deepLinkCommon) {
            this.deepLinkCommon = Preconditions.checkNotNull(deepLinkCommon);
            return this;
        }

        public Builder feedProfileSingleProviderImpl(
                FeedProfileSingleProviderImpl feedProfileSingleProviderImpl) {
            this.feedProfileSingleProviderImpl = Preconditions.checkNotNull(feedProfileSingleProviderImpl);
            return this;
        }

        public Builder favoritesProviderImpl(FavoritesProviderImpl favoritesProviderImpl) {
            this.favoritesProviderImpl = Preconditions.checkNotNull(favoritesProviderImpl);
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

        public Builder receiverImpl(ReceiverImpl receiverImpl) {
            this.receiverImpl = Preconditions.checkNotNull(receiverImpl);
            return this;
        }

        public Builder toolbarClose(ToolbarClose toolbarClose) {
            this.toolbarClose = Preconditions.checkNotNull(toolbarClose);
            return this;
        }

        /**
         * Captured by the four anonymous factories in initialize(), which read the Realm,
         * database, preferences, dynamic links and image clients from it.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
