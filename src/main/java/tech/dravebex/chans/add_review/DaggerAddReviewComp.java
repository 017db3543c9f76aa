/*
 * Builds the object graph for the add-review screen and injects it into an AddReviewFragment. The
 * Builder collects module instances and the parent AppComponent, and build() fills in defaults or
 * fails. The constructor then runs initialize(), which wires providers in dependency order: client
 * lookups on AppComponent feed AddReviewProvider, FileProvider, ReviewProvider and LocaleProvider,
 * and those four feed AddReviewUseCase, which feeds AddReviewPresenter. inject() hands the
 * receiver, toolbar, presenter and sender to the fragment. Every binding except the four client
 * lookups is wrapped in DoubleCheck, so it is created once per component instance and then reused.
 */
package tech.dravebex.chans.add_review;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.add_review.provider.AddReviewProvider;
import tech.dravebex.chans.add_review.provider.AddReviewProviderImpl;
import tech.dravebex.chans.add_review.provider.AddReviewProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.file.FileProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl_ProvideFactory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.sender.Sender;
import tech.dravebex.common.implementors.sender.SenderImpl;
import tech.dravebex.common.implementors.sender.SenderImpl_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

public final class DaggerAddReviewComp implements AddReviewComp {
  /**
   * Each provider field is assigned once in initialize() and never reassigned; all are null until
   * the constructor has run it.
   */
  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<AddReviewProvider> addReviewProviderProvider;

  private Provider<FileClient> getFileClientProvider;

  private Provider<FileProvider> fileProviderProvider;

  private Provider<RealmClient> getRealmClientProvider;

  private Provider<ReviewProvider> reviewProviderProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<LocaleProvider> localeProviderProvider;

  private Provider<AddReviewUseCase> addReviewUseCaseProvider;

  private Provider<AddReviewPresenter> addReviewPresenterProvider;

  private Provider<Sender> senderProvider;

  private MembersInjector<AddReviewFragment> addReviewFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already filled defaults and
   * checked the required inputs; the assert runs only when JVM assertions are enabled.
   */
  private DaggerAddReviewComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first get() result, so repeated inject() calls on this component
    // receive the same Receiver.
    this.receiverProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.toolbarProvider =
        DoubleCheck.provider(ToolbarNative_ProvideFactory.create(builder.toolbarNative));

    // Not cached: each get() asks the AppComponent again. A null return fails at once with a
    // NullPointerException carrying this message, instead of reaching the providers below.
    this.getDatabaseClientProvider =
        new Factory<DatabaseApi>() {
          // Initialised when this anonymous factory is created during initialize(), so it holds
          // the AppComponent the builder had at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DatabaseApi get() {
            return Preconditions.checkNotNull(
                appComponent.getDatabaseClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the assignment of getDatabaseClientProvider; passing the still-null field would
    // trip the clientProvider assert in AddReviewProviderImpl_ProvideFactory when assertions are
    // on.
    this.addReviewProviderProvider =
        DoubleCheck.provider(
            AddReviewProviderImpl_ProvideFactory.create(
                builder.addReviewProviderImpl, getDatabaseClientProvider));

    this.getFileClientProvider =
        new Factory<FileClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileClient get() {
            return Preconditions.checkNotNull(
                appComponent.getFileClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fileProviderProvider =
        DoubleCheck.provider(
            FileProviderImpl_ProvideFactory.create(builder.fileProviderImpl, getFileClientProvider));

    this.getRealmClientProvider =
        new Factory<RealmClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmClient get() {
            return Preconditions.checkNotNull(
                appComponent.getRealmClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shares getDatabaseClientProvider with the add-review binding, so both reach the database
    // client through the same AppComponent method; it also needs the Realm client.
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

    // The preferences client is looked up only on this provider's first get(), because DoubleCheck
    // then keeps the LocaleProvider.
    this.localeProviderProvider =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(builder.localeProviderImpl, getPreferencesProvider));

    // Comes after all four scoped providers it takes, for the same reason as the database client
    // ordering above.
    this.addReviewUseCaseProvider =
        DoubleCheck.provider(
            AddReviewUseCase_Factory.create(
                addReviewProviderProvider,
                fileProviderProvider,
                reviewProviderProvider,
                localeProviderProvider));

    // The no-op members injector means the presenter receives nothing beyond its constructor
    // arguments.
    this.addReviewPresenterProvider =
        DoubleCheck.provider(
            AddReviewPresenter_Factory.create(
                MembersInjectors.<AddReviewPresenter>noOp(), addReviewUseCaseProvider));

    this.senderProvider =
        DoubleCheck.provider(SenderImpl_ProvideFactory.create(builder.senderImpl));

    // Holds providers rather than instances, so nothing above is constructed until inject() is
    // first called.
    this.addReviewFragmentMembersInjector =
        AddReviewFragment_MembersInjector.create(
            receiverProvider,
            toolbarProvider,
            addReviewPresenterProvider,
            senderProvider);
  }

  @Override
  public void inject(AddReviewFragment fragment) {
    // The first call creates the presenter chain through the DoubleCheck providers; later calls on
    // the same component reuse those instances.
    addReviewFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null with a NullPointerException and returns the builder for chaining;
   * only build() decides which inputs are optional.
   */
  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarNative toolbarNative;

    private AddReviewProviderImpl addReviewProviderImpl;

    private FileProviderImpl fileProviderImpl;

    private ReviewProviderImpl reviewProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private SenderImpl senderImpl;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Modules with a no-argument constructor get a default when unset, while ToolbarNative,
     * SenderImpl and AppComponent must be supplied. Example: with only appComponent and senderImpl
     * set, build() fails on toolbarNative, because the checks run in this order. Defaults assigned
     * before the throw stay on the builder.
     */
    public AddReviewComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (addReviewProviderImpl == null) {
        this.addReviewProviderImpl = new AddReviewProviderImpl();
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (reviewProviderImpl == null) {
        this.reviewProviderImpl = new ReviewProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (senderImpl == null) {
        throw new IllegalStateException(SenderImpl.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddReviewComp(this);
    }

    public Builder addReviewProviderImpl(AddReviewProviderImpl addReviewProviderImpl) {
      this.addReviewProviderImpl = Preconditions.checkNotNull(addReviewProviderImpl);
      return this;
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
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

    public Builder receiverEmpty(ReceiverEmpty receiverEmpty) {
      this.receiverEmpty = Preconditions.checkNotNull(receiverEmpty);
      return this;
    }

    public Builder toolbarNative(ToolbarNative toolbarNative) {
      this.toolbarNative = Preconditions.checkNotNull(toolbarNative);
      return this;
    }

    public Builder senderImpl(SenderImpl senderImpl) {
      this.senderImpl = Preconditions.checkNotNull(senderImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
