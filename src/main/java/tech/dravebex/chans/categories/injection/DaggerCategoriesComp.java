/*
 * Builds the categories screen's object graph and injects it into a CategoriesFragment. The
 * Builder gathers module instances and the AppComponent, then build() runs initialize once.
 * initialize wires providers in dependency order, from AppComponent clients through the categories
 * and locale providers to the use case, presenter and adapter. Scoped bindings are wrapped in
 * DoubleCheck, so one component hands out a single object per binding, while AppComponent lookups
 * are repeated on every request.
 */
package tech.dravebex.chans.categories.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.categories.CategoriesAdapter;
import tech.dravebex.chans.categories.CategoriesPresenter;
import tech.dravebex.chans.categories.CategoriesPresenter_Factory;
import tech.dravebex.chans.categories.view.CategoriesFragment;
import tech.dravebex.chans.categories.view.CategoriesFragment_MembersInjector;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.categories.CategoriesProvider;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.usecase.CategoriesUseCase;
import tech.dravebex.chans.common.usecase.CategoriesUseCase_Factory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerCategoriesComp implements CategoriesComp {

  /**
   * The numbered provideProvider fields hold, in order, the Receiver, ToolbarImplementor,
   * CategoriesProvider and LocaleProvider bindings.
   */
  private Provider<Receiver> provideProvider;

  private Provider<ToolbarImplementor> provideProvider2;

  /**
   * The providers for AppComponent clients are not wrapped in DoubleCheck, so each get() asks
   * AppComponent again.
   */
  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<RealmClient> getRealmClientProvider;

  private Provider<CategoriesProvider> provideProvider3;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> provideProvider4;

  private Provider<CategoriesUseCase> categoriesUseCaseProvider;

  private Provider<CategoriesPresenter> categoriesPresenterProvider;

  private Provider<CategoriesAdapter> provideAdapterProvider;

  private MembersInjector<CategoriesFragment> categoriesFragmentMembersInjector;

  /**
   * Only build() calls this constructor, after it has filled or rejected every builder field.
   */
  private DaggerCategoriesComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider receives earlier fields as dependencies, and
   * moving one above those fields would pass a null provider to its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value, so repeated inject calls receive the same Receiver and
    // ToolbarImplementor.
    this.provideProvider =
        DoubleCheck.provider(
            ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.provideProvider2 =
        DoubleCheck.provider(
            ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));

    // Each anonymous factory captures builder.appComponent when it is created, so later builder
    // changes do not reach this component. A null from AppComponent throws NullPointerException at
    // lookup.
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

    // The categories provider is built from its module with the database and Realm client
    // providers, and its value is cached after the first get().
    this.provideProvider3 =
        DoubleCheck.provider(
            CategoriesProviderImpl_ProvideFactory.create(
                builder.categoriesProviderImpl, getDatabaseClientProvider, getRealmClientProvider));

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

    this.provideProvider4 =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(
                builder.localeProviderImpl, getPreferencesProvider));

    this.categoriesUseCaseProvider =
        DoubleCheck.provider(
            CategoriesUseCase_Factory.create(provideProvider3, provideProvider4));

    // The noOp members injector means the presenter receives everything through its constructor.
    // DoubleCheck makes one presenter per component, so repeated injections share its getSub
    // request guard.
    this.categoriesPresenterProvider =
        DoubleCheck.provider(
            CategoriesPresenter_Factory.create(
                MembersInjectors.<CategoriesPresenter>noOp(), categoriesUseCaseProvider));

    this.provideAdapterProvider =
        DoubleCheck.provider(CategoriesCommon_ProvideAdapterFactory.create(builder.categoriesCommon));

    // The fragment's injector gets four cached providers: receiver, toolbar, presenter and
    // adapter.
    this.categoriesFragmentMembersInjector =
        CategoriesFragment_MembersInjector.create(
            provideProvider,
            provideProvider2,
            categoriesPresenterProvider,
            provideAdapterProvider);
  }

  /**
   * Every call fills the fragment again from the same cached providers, so a recreated fragment
   * gets the existing presenter and adapter.
   */
  @Override
  public void inject(CategoriesFragment fragment) {
    categoriesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder for chaining.
   * Calling the same setter again replaces the earlier value.
   */
  public static final class Builder {
    private LocaleProviderImpl localeProviderImpl;
    private CategoriesCommon categoriesCommon;
    private ReceiverEmpty receiverEmpty;
    private ToolbarEmpty toolbarEmpty;
    private CategoriesProviderImpl categoriesProviderImpl;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The four modules with no-argument constructors are created here when missing.
     * CategoriesCommon and AppComponent cannot be defaulted, so their absence throws
     * IllegalStateException; for example, builder().appComponent(app).build() fails because
     * categoriesCommon was never set.
     */
    public CategoriesComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (categoriesProviderImpl == null) {
        this.categoriesProviderImpl = new CategoriesProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (categoriesCommon == null) {
        throw new IllegalStateException(CategoriesCommon.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoriesComp(this);
    }

    public Builder localeProviderImpl(LocaleProviderImpl localeProviderImpl) {
      this.localeProviderImpl = Preconditions.checkNotNull(localeProviderImpl);
      return this;
    }

    public Builder categoriesCommon(CategoriesCommon categoriesCommon) {
      this.categoriesCommon = Preconditions.checkNotNull(categoriesCommon);
      return this;
    }

    public Builder categoriesProviderImpl(CategoriesProviderImpl categoriesProviderImpl) {
      this.categoriesProviderImpl = Preconditions.checkNotNull(categoriesProviderImpl);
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
