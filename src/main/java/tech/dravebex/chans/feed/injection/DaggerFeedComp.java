/*
 * Builds the object graph for a FeedFragment and injects its fields. The Builder collects module
 * instances and the AppComponent, fills in default modules, and rejects a missing FeedCommon or
 * AppComponent. The private constructor then runs initialize, which wires each provider after the
 * providers it reads from. Values from AppComponent are fetched anew on each get, while each
 * DoubleCheck-wrapped provider keeps the first instance it creates for the life of this component.
 * inject hands the fragment to one members injector that pulls the receiver, toolbar, presenter,
 * adapter and callback from those providers.
 */
package tech.dravebex.chans.feed.injection;

import android.support.v7.util.SortedList;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.common.provider.feed.FeedProvider;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.FeedUseCase;
import tech.dravebex.chans.common.usecase.FeedUseCase_Factory;
import tech.dravebex.chans.feed.FeedFragment;
import tech.dravebex.chans.feed.FeedFragment_MembersInjector;
import tech.dravebex.chans.feed.FeedPresenter;
import tech.dravebex.chans.feed.FeedPresenter_Factory;
import tech.dravebex.chans.feed.adapter.FeedAdapter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Holds one provider per binding; every field is assigned only in initialize, so none is null once
 * construction finishes.
 */
public final class DaggerFeedComp implements FeedComp {
  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarProvider;

  private Provider<FeedProvider> feedProviderProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> localeProviderProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<RealmClient> getRealmClientProvider;

  private Provider<FeedUseCase> feedUseCaseProvider;

  private Provider<FeedPresenter> feedPresenterProvider;

  private Provider<ImageHandler> getImageHandlerProvider;

  private Provider<FeedAdapter> provideAdapterProvider;

  private Provider<SortedList.Callback<FeedWrapperItem>> provideCallbackProvider;

  private MembersInjector<FeedFragment> feedFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already filled or checked every module field,
   * so initialize reads them without null checks.
   */
  private DaggerFeedComp(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first get result and returns it on every later call, giving one
    // Receiver and one ToolbarImplementor per component.
    this.receiverProvider = DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.toolbarProvider = DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));
    // Delegates to the AppComponent on every get without caching; the AppComponent reference is
    // captured now, and a null return throws NullPointerException with the message below.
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
    // Must come after the database and realm provider assignments, because create receives the
    // current field values and would otherwise be handed null.
    this.feedProviderProvider = DoubleCheck.provider(FeedProviderImpl_ProvideFactory.create(builder.feedProviderImpl, getDatabaseClientProvider, getRealmClientProvider));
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
    // The locale provider reads preferences, so getPreferencesProvider is assigned just above.
    this.localeProviderProvider = DoubleCheck.provider(LocaleProviderImpl_ProvideFactory.create(builder.localeProviderImpl, getPreferencesProvider));
    // The use case and presenter are cached, so everything pulling from feedPresenterProvider in
    // this component shares one FeedPresenter.
    this.feedUseCaseProvider = DoubleCheck.provider(FeedUseCase_Factory.create(feedProviderProvider, localeProviderProvider));
    // The no-op members injector means no field injection runs on the presenter after it is
    // constructed.
    this.feedPresenterProvider = DoubleCheck.provider(FeedPresenter_Factory.create(MembersInjectors.<FeedPresenter>noOp(), feedUseCaseProvider));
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
    // The callback provider reads provideAdapterProvider, which is cached, so the FeedCallback
    // wraps the same FeedAdapter that the fragment receives.
    this.provideAdapterProvider = DoubleCheck.provider(FeedCommon_ProvideAdapterFactory.create(builder.feedCommon, getImageHandlerProvider));
    this.provideCallbackProvider = DoubleCheck.provider(FeedCommon_ProvideCallbackFactory.create(builder.feedCommon, provideAdapterProvider));
    // Assigned last because it reads five of the providers set above.
    this.feedFragmentMembersInjector = FeedFragment_MembersInjector.create(receiverProvider, toolbarProvider, feedPresenterProvider, provideAdapterProvider, provideCallbackProvider);
  }

  /**
   * May be called for several fragments; each call reuses the cached providers, so fragments
   * injected from one component share the presenter, adapter and callback.
   */
  @Override
  public void inject(FeedFragment fragment) {
    feedFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedCommon feedCommon;
    private FeedProviderImpl feedProviderImpl;
    private LocaleProviderImpl localeProviderImpl;
    private ReceiverEmpty receiverEmpty;
    private ToolbarEmpty toolbarEmpty;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Receiver, toolbar, feed provider and locale modules get default instances when unset, but
     * FeedCommon needs a context and listener and AppComponent supplies the external clients, so
     * both must be set or build throws IllegalStateException.
     */
    public FeedComp build() {  
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (feedProviderImpl == null) {
        this.feedProviderImpl = new FeedProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (feedCommon == null) {
        throw new IllegalStateException(FeedCommon.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedComp(this);
    }
  
    /**
     * Each setter rejects null at once with NullPointerException, so a field stays null only if
     * its setter was never called, which build then handles.
     */
    public Builder feedCommon(FeedCommon feedCommon) {
      this.feedCommon = Preconditions.checkNotNull(feedCommon);
      return this;
    }
  
    public Builder feedProviderImpl(FeedProviderImpl feedProviderImpl) {
      this.feedProviderImpl = Preconditions.checkNotNull(feedProviderImpl);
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
  
    public Builder toolbarEmpty(ToolbarEmpty toolbarEmpty) {
      this.toolbarEmpty = Preconditions.checkNotNull(toolbarEmpty);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
