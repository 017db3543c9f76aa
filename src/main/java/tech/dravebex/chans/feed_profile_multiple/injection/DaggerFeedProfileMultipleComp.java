/*
 * Wires the object graph for FeedProfileMultipleActivity. The Builder gathers module instances and
 * the AppComponent, build validates them or fills defaults, and the constructor's initialize call
 * turns each into a Provider chained to the providers it needs. Clients from AppComponent (realm,
 * database, preferences, image handler) feed the data providers, which feed the use case, then the
 * presenter, and finally, together with the receiver, toolbar, adapter and decorator, the
 * activity's members injector. Most bindings are wrapped in DoubleCheck, so one component instance
 * creates each of them once. The four AppComponent lookups are not cached and ask the parent on
 * every call.
 */
package tech.dravebex.chans.feed_profile_multiple.injection;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl_ProvideFactory;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultipleActivity;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultipleActivity_MembersInjector;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultiplePresenter;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultiplePresenter_Factory;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultipleUseCase;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultipleUseCase_Factory;
import tech.dravebex.chans.feed_profile_multiple.provider.FeedProfileMultipleProvider;
import tech.dravebex.chans.feed_profile_multiple.provider.FeedProfileMultipleProviderImpl;
import tech.dravebex.chans.feed_profile_multiple.provider.FeedProfileMultipleProviderImpl_ProvideFactory;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.implementors.toolbar.ToolbarClose_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerFeedProfileMultipleComp implements FeedProfileMultipleComp {
  /**
   * The numbered provider fields differ only by type: provideProvider holds Receiver, 2
   * ToolbarImplementor, 3 FeedProfileMultipleProvider, 4 FavoritesProvider, 5 ChannelProvider, 6
   * LocaleProvider.
   */
  private Provider<Receiver> provideProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  /**
   * A single realm-client provider is shared by the profile, favorites and channel providers.
   */
  private Provider<RealmClient> getRealmClientProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<FeedProfileMultipleProvider> provideProvider3;

  private Provider<FavoritesProvider> provideProvider4;

  private Provider<ChannelProvider> provideProvider5;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> provideProvider6;

  private Provider<FeedProfileMultipleUseCase> feedProfileMultipleUseCaseProvider;

  private Provider<FeedProfileMultiplePresenter> feedProfileMultiplePresenterProvider;

  private Provider<ImageHandler> getImageHandlerProvider;

  private Provider<ChannelsAdapter> provideAdapterProvider;

  private Provider<RecyclerView.ItemDecoration> provideDecoratorProvider;

  /**
   * inject delegates to this injector, which holds the six providers that supply the activity's
   * fields.
   */
  private MembersInjector<FeedProfileMultipleActivity> feedProfileMultipleActivityMembersInjector;

  /**
   * Only Builder.build calls this constructor, after it has filled or checked every builder field,
   * so initialize can read all eight without null checks.
   */
  private DaggerFeedProfileMultipleComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider fields it is given at the moment
   * it is created. For example, provideProvider3 reads getRealmClientProvider and
   * getDatabaseClientProvider, so moving it above them would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so this component keeps one Receiver for its whole
    // lifetime.
    this.provideProvider =
        DoubleCheck.<Receiver>provider(
            ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.provideProvider2 =
        DoubleCheck.<ToolbarImplementor>provider(
            ToolbarClose_ProvideFactory.create(builder.toolbarClose));

    // The anonymous factory copies builder.appComponent into its own field, so later builder
    // changes do not reach it. Each get calls getRealmClient again, and a null result throws a
    // NullPointerException carrying the message below.
    this.getRealmClientProvider =
        new Factory<RealmClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmClient get() {
            return Preconditions.checkNotNull(
                appComponent.getRealmClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The database client follows the same uncached lookup pattern and is consumed only by the
    // profile provider.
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

    // The profile provider is built on its first get from the builder's module instance plus the
    // realm and database clients, then reused.
    this.provideProvider3 =
        DoubleCheck.<FeedProfileMultipleProvider>provider(
            FeedProfileMultipleProviderImpl_ProvideFactory.create(
                builder.feedProfileMultipleProviderImpl,
                getRealmClientProvider,
                getDatabaseClientProvider));

    // The favorites provider is cached and built from its module and the shared realm client.
    this.provideProvider4 =
        DoubleCheck.<FavoritesProvider>provider(
            FavoritesProviderImpl_ProvideFactory.create(
                builder.favoritesProviderImpl, getRealmClientProvider));

    // The channel provider is also cached and reads the same realm client provider as favorites.
    this.provideProvider5 =
        DoubleCheck.<ChannelProvider>provider(
            ChannelProviderImpl_ProvideFactory.create(
                builder.channelProviderImpl, getRealmClientProvider));

    // Only the locale provider consumes the preferences client.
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

    this.provideProvider6 =
        DoubleCheck.<LocaleProvider>provider(
            LocaleProviderImpl_ProvideFactory.create(
                builder.localeProviderImpl, getPreferencesProvider));

    // The use case is cached, so every request within this component shares one instance. Its four
    // inputs are provideProvider3 to provideProvider6, which is the order its constructor takes
    // them.
    this.feedProfileMultipleUseCaseProvider =
        DoubleCheck.<FeedProfileMultipleUseCase>provider(
            FeedProfileMultipleUseCase_Factory.create(
                provideProvider3, provideProvider4, provideProvider5, provideProvider6));

    // The noOp members injector means the presenter receives nothing beyond its constructor's use
    // case.
    this.feedProfileMultiplePresenterProvider =
        DoubleCheck.<FeedProfileMultiplePresenter>provider(
            FeedProfileMultiplePresenter_Factory.create(
                MembersInjectors.<FeedProfileMultiplePresenter>noOp(),
                feedProfileMultipleUseCaseProvider));

    // The image handler is read twice, by the adapter factory and directly by the activity
    // injector. It is uncached here, so each of those reads is a separate AppComponent call.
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

    // The adapter is built once from the module's context and listener plus the image handler.
    this.provideAdapterProvider =
        DoubleCheck.<ChannelsAdapter>provider(
            FeedProfileMultipleCommon_ProvideAdapterFactory.create(
                builder.feedProfileMultipleCommon, getImageHandlerProvider));

    this.provideDecoratorProvider =
        DoubleCheck.<RecyclerView.ItemDecoration>provider(
            FeedProfileMultipleCommon_ProvideDecoratorFactory.create(
                builder.feedProfileMultipleCommon));

    // The members injector itself is not cached because it only holds providers; since most of
    // those providers are cached, every activity injected through this component gets the same
    // presenter, adapter and decorator.
    this.feedProfileMultipleActivityMembersInjector =
        FeedProfileMultipleActivity_MembersInjector.create(
            provideProvider,
            provideProvider2,
            feedProfileMultiplePresenterProvider,
            provideAdapterProvider,
            provideDecoratorProvider,
            getImageHandlerProvider);
  }

  /**
   * Calling inject twice on one component, for example on two activity instances, hands both the
   * same cached presenter and adapter.
   */
  @Override
  public void inject(FeedProfileMultipleActivity feedProfileMultipleActivity) {
    feedProfileMultipleActivityMembersInjector.injectMembers(feedProfileMultipleActivity);
  }

  /**
   * Five module fields fall back to new instances when unset; toolbarClose,
   * feedProfileMultipleCommon and appComponent must be supplied. Each setter rejects null at once
   * through checkNotNull.
   */
  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarClose toolbarClose;

    private FeedProfileMultipleProviderImpl feedProfileMultipleProviderImpl;

    private FavoritesProviderImpl favoritesProviderImpl;

    private ChannelProviderImpl channelProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private FeedProfileMultipleCommon feedProfileMultipleCommon;

    private AppComponent appComponent;

    /**
     * Instances come only from DaggerFeedProfileMultipleComp.builder().
     */
    private Builder() {}

    /**
     * build writes its defaults back into the builder, so a second build on the same builder
     * reuses those module instances in a new component. Tracing
     * builder().appComponent(app).feedProfileMultipleCommon(common).build() without toolbarClose:
     * receiverEmpty is defaulted, then the toolbarClose check throws an IllegalStateException
     * naming ToolbarClose's canonical name.
     */
    public FeedProfileMultipleComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarClose == null) {
        throw new IllegalStateException(ToolbarClose.class.getCanonicalName() + " must be set");
      }
      if (feedProfileMultipleProviderImpl == null) {
        this.feedProfileMultipleProviderImpl = new FeedProfileMultipleProviderImpl();
      }
      if (favoritesProviderImpl == null) {
        this.favoritesProviderImpl = new FavoritesProviderImpl();
      }
      if (channelProviderImpl == null) {
        this.channelProviderImpl = new ChannelProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (feedProfileMultipleCommon == null) {
        throw new IllegalStateException(
            FeedProfileMultipleCommon.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedProfileMultipleComp(this);
    }

    public Builder feedProfileMultipleCommon(
        FeedProfileMultipleCommon feedProfileMultipleCommon) {
      this.feedProfileMultipleCommon = Preconditions.checkNotNull(feedProfileMultipleCommon);
      return this;
    }

    public Builder feedProfileMultipleProviderImpl(
        FeedProfileMultipleProviderImpl feedProfileMultipleProviderImpl) {
      this.feedProfileMultipleProviderImpl =
          Preconditions.checkNotNull(feedProfileMultipleProviderImpl);
      return this;
    }

    public Builder favoritesProviderImpl(FavoritesProviderImpl favoritesProviderImpl) {
      this.favoritesProviderImpl = Preconditions.checkNotNull(favoritesProviderImpl);
      return this;
    }

    public Builder channelProviderImpl(ChannelProviderImpl channelProviderImpl) {
      this.channelProviderImpl = Preconditions.checkNotNull(channelProviderImpl);
      return this;
    }

    public Builder localeProviderImpl(LocaleProviderImpl localeProviderImpl) {
      this.localeProviderImpl = Preconditions.checkNotNull(localeProviderImpl);
      return this;
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    public Builder toolbarClose(ToolbarClose toolbarClose) {
      this.toolbarClose = Preconditions.checkNotNull(toolbarClose);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
