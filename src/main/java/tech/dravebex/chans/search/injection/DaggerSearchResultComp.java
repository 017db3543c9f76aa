/*
 * Builds the object graph for the search results screen and injects it into SearchResultFragment.
 * The Builder collects module instances and the AppComponent, initialize wires providers to one
 * another without creating anything, and inject pulls six of them into the fragment. Every binding
 * except the four AppComponent lookups is wrapped in DoubleCheck, so each component instance makes
 * such an object at most once, on first request, while AppComponent bindings are looked up again
 * on each request. One cached PublishSubject links the text watcher to the use case.
 */
package tech.dravebex.chans.search.injection;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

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
import tech.dravebex.chans.search.SearchResultFragment;
import tech.dravebex.chans.search.SearchResultFragment_MembersInjector;
import tech.dravebex.chans.search.SearchResultPresenter;
import tech.dravebex.chans.search.SearchResultPresenter_Factory;
import tech.dravebex.chans.search.SearchResultUseCase;
import tech.dravebex.chans.search.SearchResultUseCase_Factory;
import tech.dravebex.chans.search.provider.SearchResultProvider;
import tech.dravebex.chans.search.provider.SearchResultProviderImpl;
import tech.dravebex.chans.search.provider.SearchResultProviderImpl_ProvideFactory;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerSearchResultComp implements SearchResultComp {
  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> provideProvider5;

  /**
   * Shared by the use case and the text watcher; because there is one cached instance, typed
   * queries go from the watcher to the use case.
   */
  private Provider<PublishSubject<String>> provideSubjectProvider;

  private Provider<ChannelProvider> provideProvider4;

  private Provider<FavoritesProvider> provideProvider6;

  private Provider<SearchResultUseCase> searchResultUseCaseProvider;

  private Provider<Receiver> provideProvider;

  private Provider<ChannelsAdapter> provideAdapterProvider;

  private Provider<TextWatcher> provideTextWatcherProvider;

  /**
   * Read by the search result, channel and favorites providers; not cached, so each get() asks
   * AppComponent again.
   */
  private Provider<RealmClient> getRealmClientProvider;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private Provider<ImageHandler> getImageHandlerProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  private Provider<RecyclerView.ItemDecoration> provideDecoratorProvider;

  private Provider<SearchResultProvider> provideProvider3;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

  /**
   * Assertions run only when the JVM enables them; build() is what guarantees the required builder
   * fields are set.
   */
  private DaggerSearchResultComp(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set searchResultCommon and appComponent, optionally override the other modules, then call
   * build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call keeps the provider objects it is handed, so a field must be assigned before
   * any line that passes it; getRealmClientProvider, for example, is set before the search result,
   * channel and favorites factories read it. Nothing is instantiated here: objects appear only
   * when inject first calls get().
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck makes a binding lazy and cached: the first get() builds the object and later
    // calls on this component return the same one.
    this.provideProvider = DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.provideProvider2 = DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));
    this.provideDecoratorProvider = DoubleCheck.provider(SearchResultCommon_ProvideDecoratorFactory.create(builder.searchResultCommon));
    // Copies builder.appComponent into its own field when constructed, so later builder changes do
    // not reach it; get() is uncached and throws NullPointerException with the given message if
    // AppComponent returns null.
    this.getRealmClientProvider = new Factory<RealmClient>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmClient get() {  
        return Preconditions.checkNotNull(appComponent.getRealmClient(), "Cannot return null from a non-@Nullable component method");
      }

    };
    // Same uncached pattern as the Realm client factory.
    this.getDatabaseClientProvider = new Factory<DatabaseApi>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseApi get() {  
        return Preconditions.checkNotNull(appComponent.getDatabaseClient(), "Cannot return null from a non-@Nullable component method");
      }

    };
    // The search result provider needs both the Realm and database clients; its module is the
    // builder's default or the caller's instance.
    this.provideProvider3 = DoubleCheck.provider(SearchResultProviderImpl_ProvideFactory.create(builder.searchResultProviderImpl, getRealmClientProvider, getDatabaseClientProvider));
    this.provideProvider4 = DoubleCheck.provider(ChannelProviderImpl_ProvideFactory.create(builder.channelProviderImpl, getRealmClientProvider));
    // Must be set before the use case and text watcher providers below, which both capture this
    // provider. Reordering would hand them a null field.
    this.provideSubjectProvider = DoubleCheck.provider(SearchResultCommon_ProvideSubjectFactory.create(builder.searchResultCommon));
    this.getPreferencesProvider = new Factory<PreferencesClient>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesClient get() {  
        return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
      }

    };
    // The locale provider reads preferences through the uncached preferences factory.
    this.provideProvider5 = DoubleCheck.provider(LocaleProviderImpl_ProvideFactory.create(builder.localeProviderImpl, getPreferencesProvider));
    this.provideProvider6 = DoubleCheck.provider(FavoritesProviderImpl_ProvideFactory.create(builder.favoritesProviderImpl, getRealmClientProvider));
    // Receives five cached providers, so the use case gets the same channel, favorites and subject
    // instances as any other consumer in this component.
    this.searchResultUseCaseProvider = DoubleCheck.provider(SearchResultUseCase_Factory.create(provideProvider3, provideProvider4, provideSubjectProvider, provideProvider5, provideProvider6));
    // No extra members are injected into the presenter, hence the no-op injector; being cached,
    // the presenter is reused if a fragment is injected twice through this component.
    this.searchResultPresenterProvider = DoubleCheck.provider(SearchResultPresenter_Factory.create(MembersInjectors.<SearchResultPresenter>noOp(), searchResultUseCaseProvider));
    this.getImageHandlerProvider = new Factory<ImageHandler>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ImageHandler get() {  
        return Preconditions.checkNotNull(appComponent.getImageHandler(), "Cannot return null from a non-@Nullable component method");
      }

    };
    // The adapter gets the image handler looked up when the adapter is first built.
    this.provideAdapterProvider = DoubleCheck.provider(SearchResultCommon_ProvideAdapterFactory.create(builder.searchResultCommon, getImageHandlerProvider));
    // Handed the same cached subject provider as the use case, so text the watcher emits lands in
    // the subject the use case holds.
    this.provideTextWatcherProvider = DoubleCheck.provider(SearchResultCommon_ProvideTextWatcherFactory.create(builder.searchResultCommon, provideSubjectProvider));
    // Argument order matches SearchResultFragment_MembersInjector.create; no value is resolved
    // until injectMembers runs.
    this.searchResultFragmentMembersInjector = SearchResultFragment_MembersInjector.create(provideProvider, provideProvider2, provideDecoratorProvider, searchResultPresenterProvider, provideAdapterProvider, provideTextWatcherProvider);
  }

  @Override
  public void inject(SearchResultFragment fragment) {  
    searchResultFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds module instances until build(); six module types get default instances if unset, while
   * searchResultCommon and appComponent must be supplied.
   */
  public static final class Builder {
    private SearchResultCommon searchResultCommon;

    private ToolbarEmpty toolbarEmpty;

    private SearchResultProviderImpl searchResultProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private FavoritesProviderImpl favoritesProviderImpl;

    private ReceiverEmpty receiverEmpty;

    private ChannelProviderImpl channelProviderImpl;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Only null fields are defaulted, so a value set earlier is kept. Calling build() twice gives
     * two components sharing the same module objects but with separate caches, hence separate
     * subjects and adapters.
     */
    public SearchResultComp build() {  
      if (receiverEmpty == null) {  
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {  
        this.toolbarEmpty = new ToolbarEmpty();
      }
      // SearchResultCommon needs a context and two listeners through its constructor, so build()
      // throws IllegalStateException rather than creating one.
      if (searchResultCommon == null) {  
        throw new IllegalStateException(SearchResultCommon.class.getCanonicalName() + " must be set");
      }
      if (searchResultProviderImpl == null) {  
        this.searchResultProviderImpl = new SearchResultProviderImpl();
      }
      if (channelProviderImpl == null) {  
        this.channelProviderImpl = new ChannelProviderImpl();
      }
      if (localeProviderImpl == null) {  
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (favoritesProviderImpl == null) {  
        this.favoritesProviderImpl = new FavoritesProviderImpl();
      }
      // AppComponent supplies the Realm, database, preferences and image clients, so the graph
      // cannot be built without it.
      if (appComponent == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultComp(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining.
     */
    public Builder searchResultCommon(SearchResultCommon searchResultCommon) {  
      this.searchResultCommon = Preconditions.checkNotNull(searchResultCommon);
      return this;
    }

    public Builder searchResultProviderImpl(SearchResultProviderImpl searchResultProviderImpl) {  
      this.searchResultProviderImpl = Preconditions.checkNotNull(searchResultProviderImpl);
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

    public Builder favoritesProviderImpl(FavoritesProviderImpl favoritesProviderImpl) {  
      this.favoritesProviderImpl = Preconditions.checkNotNull(favoritesProviderImpl);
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
