/*
 * Wires up the favorites screen. A Builder collects the modules and the app component, and
 * initialize chains providers so the fragment injector receives a receiver, a toolbar, a
 * presenter, an adapter and a divider decoration. The presenter depends on the use case, which
 * depends on the favorites provider built from the app's Realm client, and the adapter takes the
 * app's image handler. Every binding except the two app-component lookups is wrapped in
 * DoubleCheck, so each component instance creates that object once and returns the same one to
 * later requests.
 */
package tech.dravebex.chans.favorites.injection;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.favorites.FavoritesFragment;
import tech.dravebex.chans.favorites.FavoritesFragment_MembersInjector;
import tech.dravebex.chans.favorites.FavoritesPresenter;
import tech.dravebex.chans.favorites.FavoritesPresenter_Factory;
import tech.dravebex.chans.favorites.FavoritesUseCase;
import tech.dravebex.chans.favorites.FavoritesUseCase_Factory;
import tech.dravebex.chans.favorites.adapter.FavoritesAdapter;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl_ProvideFactory;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

public final class DaggerFavoritesComp implements FavoritesComp {
  private Provider<Receiver> provideProvider;
  private Provider<ToolbarImplementor> provideProvider2;
  private Provider<RealmClient> getRealmClientProvider;
  private Provider<FavoritesProvider> provideProvider3;
  private Provider<FavoritesUseCase> favoritesUseCaseProvider;
  private Provider<FavoritesPresenter> favoritesPresenterProvider;
  private Provider<ImageHandler> getImageHandlerProvider;
  private Provider<FavoritesAdapter> provideAdapterProvider;
  private Provider<RecyclerView.ItemDecoration> provideDecoratorProvider;
  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

  private DaggerFavoritesComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value it obtains, which gives the @ViewScope rule of one
    // instance per component.
    this.provideProvider = DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.provideProvider2 = DoubleCheck.provider(ToolbarNative_ProvideFactory.create(builder.toolbarNative));
    // This provider is not cached, so each get asks the app component again. A null result throws
    // NullPointerException with this message.
    this.getRealmClientProvider = new Factory<RealmClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmClient get() {
        return Preconditions.checkNotNull(
          appComponent.getRealmClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This must come after getRealmClientProvider because each factory captures the provider
    // objects that exist when it is created. That is why initialize builds the providers in
    // dependency order.
    this.provideProvider3 =
        DoubleCheck.provider(
          FavoritesProviderImpl_ProvideFactory.create(builder.favoritesProviderImpl, getRealmClientProvider));
    this.favoritesUseCaseProvider = DoubleCheck.provider(FavoritesUseCase_Factory.create(provideProvider3));
    // The no-op members injector means the presenter gets no field injection, only its constructor
    // argument.
    this.favoritesPresenterProvider =
        DoubleCheck.provider(
          FavoritesPresenter_Factory.create(
          MembersInjectors.<FavoritesPresenter>noOp(), favoritesUseCaseProvider));
    this.getImageHandlerProvider = new Factory<ImageHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ImageHandler get() {
        return Preconditions.checkNotNull(
          appComponent.getImageHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideAdapterProvider =
        DoubleCheck.provider(
          FavoritesCommon_ProvideAdapterFactory.create(builder.favoritesCommon, getImageHandlerProvider));
    this.provideDecoratorProvider =
        DoubleCheck.provider(FavoritesCommon_ProvideDecoratorFactory.create(builder.favoritesCommon));
    // The injector receives providers, not instances, so nothing is built until injectMembers
    // runs. After that, the cached providers give every fragment injected by this component the
    // same presenter, adapter and decoration.
    this.favoritesFragmentMembersInjector =
        FavoritesFragment_MembersInjector.create(
          provideProvider, provideProvider2, favoritesPresenterProvider, provideAdapterProvider, provideDecoratorProvider);
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    favoritesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FavoritesCommon favoritesCommon;
    private ReceiverEmpty receiverEmpty;
    private ToolbarNative toolbarNative;
    private FavoritesProviderImpl favoritesProviderImpl;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast on inputs that have no default: toolbarNative, favoritesCommon and appComponent
     * must be set. receiverEmpty and favoritesProviderImpl are created with their no-argument
     * constructors when they are missing.
     */
    public FavoritesComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (favoritesProviderImpl == null) {
        this.favoritesProviderImpl = new FavoritesProviderImpl();
      }
      if (favoritesCommon == null) {
        throw new IllegalStateException(FavoritesCommon.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesComp(this);
    }

    /**
     * Every setter rejects null at once through checkNotNull and returns the builder for chaining.
     * Calling a setter twice keeps the last value.
     */
    public Builder favoritesCommon(FavoritesCommon favoritesCommon) {
      this.favoritesCommon = Preconditions.checkNotNull(favoritesCommon);
      return this;
    }

    public Builder favoritesProviderImpl(FavoritesProviderImpl favoritesProviderImpl) {
      this.favoritesProviderImpl = Preconditions.checkNotNull(favoritesProviderImpl);
      return this;
    }

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    public Builder toolbarNative(ToolbarNative toolbarNative) {
      this.toolbarNative = Preconditions.checkNotNull(toolbarNative);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
