/*
 * Concrete MainComp that wires MainActivity's dependency graph. Builder collects module instances,
 * defaulting any that are unset to a new one, plus a required AppComponent, and the constructor
 * then runs initialize to create each Provider once. The providers backed by AppComponent fetch
 * again on every get(). Each module and use-case binding is wrapped in DoubleCheck, so it is built
 * once per DaggerMainComp and then shared. inject passes the activity to
 * MainActivity_MembersInjector, which reads the receiver, toolbar and presenter providers.
 */
package tech.dravebex.chans.main;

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
import tech.dravebex.chans.common.provider.categories.CategoriesProvider;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.feed.FeedProvider;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.CategoriesUseCase;
import tech.dravebex.chans.common.usecase.CategoriesUseCase_Factory;
import tech.dravebex.chans.common.usecase.FeedUseCase;
import tech.dravebex.chans.common.usecase.FeedUseCase_Factory;
import tech.dravebex.chans.main.source.GetChannelByDomainSource;
import tech.dravebex.chans.main.source.GetChannelByDomainSourceImpl;
import tech.dravebex.chans.main.source.GetChannelByDomainSourceImpl_ProvideSourceFactory;
import tech.dravebex.chans.main.usecase.GetChannelUseCase;
import tech.dravebex.chans.main.usecase.GetChannelUseCase_Factory;
import tech.dravebex.chans.main.usecase.SetLocaleUseCase;
import tech.dravebex.chans.main.usecase.SetLocaleUseCase_Factory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerMainComp implements MainComp {
  /**
   * Assigned last in initialize because it needs the receiver, toolbar and presenter providers to
   * exist.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Scoped, so every activity injected through this component gets the same MainPresenter.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<FeedUseCase> feedUseCaseProvider;

  private Provider<FeedProvider> feedProvider;

  /**
   * Unscoped, like the Realm and preferences providers: each get() asks AppComponent again, so any
   * caching of these values is up to AppComponent.
   */
  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<RealmClient> getRealmClientProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<CategoriesUseCase> categoriesUseCaseProvider;

  private Provider<CategoriesProvider> categoriesProvider;

  private Provider<SetLocaleUseCase> setLocaleUseCaseProvider;

  private Provider<GetChannelUseCase> getChannelUseCaseProvider;

  private Provider<GetChannelByDomainSource> getChannelByDomainSourceProvider;

  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarProvider;

  /**
   * Private: instances come only from Builder.build, which has already filled the defaults and
   * checked that appComponent is set.
   */
  private DaggerMainComp(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the provider currently held in a field, so a
   * field must be assigned before any factory that takes it. Moving a line below its user would
   * pass null, which fails at the factory's assert or at its first get().
   */
  private void initialize(final Builder builder) {  
    this.receiverProvider = DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));
    this.toolbarProvider = DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));
    this.getDatabaseClientProvider = new Factory<DatabaseApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseApi get() {
        // A null from AppComponent throws NullPointerException with this message on every get(),
        // not only the first.
        return Preconditions.checkNotNull(
            appComponent.getDatabaseClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getRealmClientProvider = new Factory<RealmClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmClient get() {
        return Preconditions.checkNotNull(
            appComponent.getRealmClient(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // FeedProvider and CategoriesProvider receive the same database and Realm providers.
    this.feedProvider = DoubleCheck.provider(FeedProviderImpl_ProvideFactory.create(builder.feedProviderImpl, getDatabaseClientProvider, getRealmClientProvider));
    this.getPreferencesProvider = new Factory<PreferencesClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesClient get() {
        return Preconditions.checkNotNull(
            appComponent.getPreferences(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // LocaleProvider is scoped, so the feed, categories and set-locale use cases all share one
    // instance.
    this.localeProvider = DoubleCheck.provider(LocaleProviderImpl_ProvideFactory.create(builder.localeProviderImpl, getPreferencesProvider));
    this.feedUseCaseProvider = DoubleCheck.provider(FeedUseCase_Factory.create(feedProvider, localeProvider));
    this.categoriesProvider = DoubleCheck.provider(CategoriesProviderImpl_ProvideFactory.create(builder.categoriesProviderImpl, getDatabaseClientProvider, getRealmClientProvider));
    this.categoriesUseCaseProvider = DoubleCheck.provider(CategoriesUseCase_Factory.create(categoriesProvider, localeProvider));
    this.setLocaleUseCaseProvider = DoubleCheck.provider(SetLocaleUseCase_Factory.create(localeProvider));
    this.getChannelByDomainSourceProvider = DoubleCheck.provider(GetChannelByDomainSourceImpl_ProvideSourceFactory.create(builder.getChannelByDomainSourceImpl, getDatabaseClientProvider));
    // The presenter also receives setLocaleUseCaseProvider, and both are scoped, so the presenter
    // and GetChannelUseCase use the same SetLocaleUseCase.
    this.getChannelUseCaseProvider = DoubleCheck.provider(GetChannelUseCase_Factory.create(getChannelByDomainSourceProvider, setLocaleUseCaseProvider));
    // The noOp members injector means MainPresenter gets all of its dependencies through its
    // constructor and none through field injection.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), feedUseCaseProvider, categoriesUseCaseProvider, setLocaleUseCaseProvider, getChannelUseCaseProvider));
    // A single injector, not a Provider, that is reused for every inject call.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(receiverProvider, toolbarProvider, mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {  
    // A null activity makes injectMembers throw NullPointerException.
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null straight away through checkNotNull. build fills any module left unset
   * with a new default, but appComponent has no default, so it must be set.
   */
  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarEmpty toolbarEmpty;

    private FeedProviderImpl feedProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private CategoriesProviderImpl categoriesProviderImpl;

    private GetChannelByDomainSourceImpl getChannelByDomainSourceImpl;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Defaults are created here rather than in field initializers, so an earlier setter call takes
     * precedence. A second build on the same Builder reuses those module instances, though each
     * component still gets its own scoped providers.
     */
    public MainComp build() {  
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
      if (categoriesProviderImpl == null) {
        this.categoriesProviderImpl = new CategoriesProviderImpl();
      }
      if (getChannelByDomainSourceImpl == null) {
        this.getChannelByDomainSourceImpl = new GetChannelByDomainSourceImpl();
      }
      if (appComponent == null) {
        // For example, builder().build() with no appComponent call throws IllegalStateException
        // whose message is AppComponent's canonical name followed by " must be set".
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComp(this);
    }

    public Builder categoriesProviderImpl(CategoriesProviderImpl categoriesProviderImpl) {  
      this.categoriesProviderImpl = Preconditions.checkNotNull(categoriesProviderImpl);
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

    public Builder getChannelByDomainSourceImpl(GetChannelByDomainSourceImpl getChannelByDomainSourceImpl) {  
      this.getChannelByDomainSourceImpl = Preconditions.checkNotNull(getChannelByDomainSourceImpl);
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
      // appComponent is the only setter that build requires.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
