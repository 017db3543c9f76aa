/*
 * Implements CategoryProfileComp by wiring a provider for every binding the activity needs.
 * Builder collects the module instances and AppComponent, and build either supplies defaults or
 * rejects missing required ones. The constructor then runs initialize once to link each provider
 * to the ones it depends on. Scoped bindings are wrapped in DoubleCheck so each gives one instance
 * per component, while AppComponent values are fetched fresh through uncached adapters. inject
 * hands the activity to a members injector that holds these providers.
 */
package tech.dravebex.chans.category_profile.injection;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.category_profile.CategoryProfileActivity;
import tech.dravebex.chans.category_profile.CategoryProfileActivity_MembersInjector;
import tech.dravebex.chans.category_profile.CategoryProfilePresenter;
import tech.dravebex.chans.category_profile.CategoryProfilePresenter_Factory;
import tech.dravebex.chans.category_profile.CategoryProfileUseCase;
import tech.dravebex.chans.category_profile.CategoryProfileUseCase_Factory;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProvider;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderImpl;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderImpl_ProvideFactory;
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
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.implementors.toolbar.ToolbarClose_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

@SuppressWarnings("unchecked")
public final class DaggerCategoryProfileComp implements CategoryProfileComp {
  /**
   * Built last in initialize from the finished providers, and inject delegates to it.
   */
  private MembersInjector<CategoryProfileActivity> categoryProfileActivityMembersInjector;
  /**
   * Fields whose names start with get adapt AppComponent getters without caching. Every other
   * provider field holds a DoubleCheck wrapper that keeps its first result for this component's
   * lifetime.
   */
  private Provider<Receiver> receiverProvider;
  private Provider<ToolbarImplementor> toolbarImplementorProvider;
  private Provider<RealmClient> getRealmClientProvider;
  private Provider<DatabaseApi> getDatabaseClientProvider;
  private Provider<CategoryProfileProvider> categoryProfileProviderProvider;
  private Provider<FavoritesProvider> favoritesProviderProvider;
  private Provider<ChannelProvider> channelProviderProvider;
  private Provider<PreferencesClient> getPreferencesProvider;
  private Provider<LocaleProvider> localeProviderProvider;
  private Provider<CategoryProfileUseCase> categoryProfileUseCaseProvider;
  private Provider<CategoryProfilePresenter> categoryProfilePresenterProvider;
  private Provider<ImageHandler> getImageHandlerProvider;
  private Provider<ChannelsAdapter> provideAdapterProvider;
  private Provider<RecyclerView.ItemDecoration> provideDecoratorProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked or defaulted
   * every module.
   */
  private DaggerCategoryProfileComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, because each create call reads the provider fields at
   * that moment. A provider must therefore be assigned before any factory that takes it. For
   * example, moving getRealmClientProvider below categoryProfileProviderProvider would pass that
   * factory null.
   */
  private void initialize(final Builder builder) {
    // ReceiverEmpty and ToolbarClose have no dependencies, so they are wired first and each is
    // cached.
    this.receiverProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.toolbarImplementorProvider =
        DoubleCheck.provider(ToolbarClose_ProvideFactory.create(builder.toolbarClose));
    // Asks AppComponent on each get, so the Realm client's lifetime is whatever AppComponent gives
    // it. A null result throws NullPointerException with this message.
    this.getRealmClientProvider =
        new Factory<RealmClient>() {
          // The reference is copied when the factory is created, so setting a new AppComponent on
          // the builder afterwards does not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmClient get() {
            return Preconditions.checkNotNull(
                appComponent.getRealmClient(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.getDatabaseClientProvider =
        new Factory<DatabaseApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDatabaseClient(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The category profile provider takes both the Realm client and the database API, so both
    // adapters above must exist first.
    this.categoryProfileProviderProvider =
        DoubleCheck.provider(
            CategoryProfileProviderImpl_ProvideFactory.create(
                builder.categoryProfileProviderImpl, getRealmClientProvider, getDatabaseClientProvider));
    // The favorites and channel providers share the same uncached Realm client provider, so each
    // asks AppComponent separately.
    this.favoritesProviderProvider =
        DoubleCheck.provider(
            FavoritesProviderImpl_ProvideFactory.create(builder.favoritesProviderImpl, getRealmClientProvider));
    this.channelProviderProvider =
        DoubleCheck.provider(
            ChannelProviderImpl_ProvideFactory.create(builder.channelProviderImpl, getRealmClientProvider));
    this.getPreferencesProvider =
        new Factory<PreferencesClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferencesClient get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The locale provider depends only on preferences, which is why getPreferencesProvider is
    // built just before it.
    this.localeProviderProvider =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(
                builder.localeProviderImpl, getPreferencesProvider));
    // Combines the four data providers above, and caching means repeated presenter lookups share
    // one use case.
    this.categoryProfileUseCaseProvider =
        DoubleCheck.provider(
            CategoryProfileUseCase_Factory.create(
                categoryProfileProviderProvider,
                favoritesProviderProvider,
                channelProviderProvider,
                localeProviderProvider));
    // MembersInjectors.noOp means the presenter gets no field injection, and only its constructor
    // receives the use case.
    this.categoryProfilePresenterProvider =
        DoubleCheck.provider(
            CategoryProfilePresenter_Factory.create(
                MembersInjectors.noOp(), categoryProfileUseCaseProvider));
    // The image handler is needed by the adapter below and directly by the activity, so both share
    // this one uncached provider.
    this.getImageHandlerProvider =
        new Factory<ImageHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageHandler get() {
            return Preconditions.checkNotNull(
                appComponent.getImageHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Both list bindings come from the same CategoryProfileCommon instance, so they share its
    // Context and listener.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            CategoryProfileCommon_ProvideAdapterFactory.create(
                builder.categoryProfileCommon, getImageHandlerProvider));
    this.provideDecoratorProvider =
        DoubleCheck.provider(
            CategoryProfileCommon_ProvideDecoratorFactory.create(builder.categoryProfileCommon));
    // Built last because it takes six of the providers assigned above. The ImageHandler provider
    // is passed uncached, so each injection asks AppComponent again.
    this.categoryProfileActivityMembersInjector =
        CategoryProfileActivity_MembersInjector.create(
            receiverProvider,
            toolbarImplementorProvider,
            categoryProfilePresenterProvider,
            provideAdapterProvider,
            provideDecoratorProvider,
            getImageHandlerProvider);
  }

  @Override
  public void inject(CategoryProfileActivity activity) {
    // May be called more than once: scoped members then receive the same cached instances, and the
    // AppComponent-backed ones are fetched again.
    categoryProfileActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects module instances. Setters reject null at once with NullPointerException, and build
   * either defaults or reports any module left unset.
   */
  public static final class Builder {
    private CategoryProfileCommon categoryProfileCommon;
    private CategoryProfileProviderImpl categoryProfileProviderImpl;
    private FavoritesProviderImpl favoritesProviderImpl;
    private ChannelProviderImpl channelProviderImpl;
    private LocaleProviderImpl localeProviderImpl;
    private ReceiverEmpty receiverEmpty;
    private ToolbarClose toolbarClose;
    private AppComponent appComponent;

    private Builder() {}

    public CategoryProfileComp build() {
      // Modules with no-arg constructors are created here when unset. ReceiverEmpty is set before
      // the toolbar check, so a failed build still leaves it on the builder.
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      // ToolbarClose, CategoryProfileCommon and AppComponent have no default and must be supplied.
      // A missing one fails with an IllegalStateException that names its class.
      if (toolbarClose == null) {
        throw new IllegalStateException(ToolbarClose.class.getCanonicalName() + " must be set");
      }
      if (categoryProfileProviderImpl == null) {
        this.categoryProfileProviderImpl = new CategoryProfileProviderImpl();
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
      // CategoryProfileCommon needs the Context and listener passed to its only constructor, so it
      // cannot be created here.
      if (categoryProfileCommon == null) {
        throw new IllegalStateException(
            CategoryProfileCommon.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build returns a new component with its own scoped instances.
      return new DaggerCategoryProfileComp(this);
    }

    public Builder categoryProfileCommon(CategoryProfileCommon categoryProfileCommon) {
      this.categoryProfileCommon = Preconditions.checkNotNull(categoryProfileCommon);
      return this;
    }

    public Builder categoryProfileProviderImpl(
        CategoryProfileProviderImpl categoryProfileProviderImpl) {
      this.categoryProfileProviderImpl = Preconditions.checkNotNull(categoryProfileProviderImpl);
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

    /**
     * Required, because it supplies the Realm, database, preferences and image clients that
     * initialize adapts.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
