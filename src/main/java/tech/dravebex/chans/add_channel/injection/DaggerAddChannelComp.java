/*
 * Wires the object graph for the add-channel screen. The Builder collects module instances and the
 * AppComponent, and build() hands them to the constructor, which runs initialize() once to create
 * a Provider for every binding. Client providers forward each call to AppComponent, while the
 * module-backed providers, the use case and the presenter are wrapped in DoubleCheck so each is
 * created once per component. inject() then pushes the receiver, toolbar and presenter into an
 * AddChannelActivity through a members injector. All provider fields are set during construction
 * and never reassigned.
 */
package tech.dravebex.chans.add_channel.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.add_channel.AddChannelActivity;
import tech.dravebex.chans.add_channel.AddChannelActivity_MembersInjector;
import tech.dravebex.chans.add_channel.AddChannelPresenter;
import tech.dravebex.chans.add_channel.AddChannelPresenter_Factory;
import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.add_channel.AddChannelUseCase_Factory;
import tech.dravebex.chans.add_channel.provider.AddChannelProvider;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl_ProvideFactory;
import tech.dravebex.chans.add_channel.source.GetChannelSource;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl_ProvideFactory;
import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.upload.UploadApi;
import tech.dravebex.chans.common.clients.preferences.PreferencesClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.file.FileProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl_ProvideFactory;
import tech.dravebex.chans.common.provider.upload.UploadProvider;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl_ProvideFactory;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

/**
 * Each instance owns its own cached objects, so two separately built components give two different
 * presenters.
 */
public final class DaggerAddChannelComp implements AddChannelComp {
  private Provider<ToolbarImplementor> toolbarProvider;

  private Provider<AddChannelProvider> addChannelProviderProvider;

  /**
   * Providers named get...Provider forward to AppComponent on every get() and do not cache; any
   * reuse is up to AppComponent.
   */
  private Provider<TelegramApi> getTelegramClientProvider;

  private Provider<DownloadApi> getDownloadClientProvider;

  private Provider<DatabaseApi> getDatabaseClientProvider;

  private Provider<FileProvider> fileProviderProvider;

  private Provider<FileClient> getFileClientProvider;

  private Provider<UploadProvider> uploadProviderProvider;

  private Provider<UploadApi> getUploadClientProvider;

  private Provider<LocaleProvider> localeProviderProvider;

  private Provider<PreferencesClient> getPreferencesProvider;

  private Provider<GetChannelSource> getChannelSourceProvider;

  private Provider<AddChannelUseCase> addChannelUseCaseProvider;

  /**
   * Cached presenter: every activity injected by this component receives the same
   * AddChannelPresenter instance.
   */
  private Provider<AddChannelPresenter> addChannelPresenterProvider;

  private Provider<Receiver> receiverProvider;

  /**
   * Built last in initialize() from the receiver, toolbar and presenter providers; inject() uses
   * only this.
   */
  private MembersInjector<AddChannelActivity> addChannelActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which passes itself after defaulting, so the assert
   * (active only when assertions are enabled) cannot trip on that path.
   */
  private DaggerAddChannelComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The caller must set toolbarNative and appComponent before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters: each create() call captures the Provider objects passed in, so a
   * dependency's field must be assigned before the line that uses it, otherwise null would be
   * captured and later get() calls would fail. For example, the three AppComponent client
   * providers are set before addChannelProviderProvider, which consumes all three.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes: the first get() calls the module's provide method and every later
    // get() returns that same object.
    this.receiverProvider =
        DoubleCheck.provider(
            ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.toolbarProvider =
        DoubleCheck.provider(
            ToolbarNative_ProvideFactory.create(builder.toolbarNative));

    // The anonymous factory copies builder.appComponent into its own field at creation, so later
    // builder changes don't reach it; get() throws NullPointerException if AppComponent returns
    // null.
    this.getTelegramClientProvider = new Factory<TelegramApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TelegramApi get() {
        return Preconditions.checkNotNull(
            appComponent.getTelegramClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDownloadClientProvider = new Factory<DownloadApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DownloadApi get() {
        return Preconditions.checkNotNull(
            appComponent.getDownloadClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getDatabaseClientProvider = new Factory<DatabaseApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DatabaseApi get() {
        return Preconditions.checkNotNull(
            appComponent.getDatabaseClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The module instance comes first, then the database, Telegram and download client providers
    // its provide method consumes.
    this.addChannelProviderProvider =
        DoubleCheck.provider(
            AddChannelProviderImpl_ProvideFactory.create(
                builder.addChannelProviderImpl,
                getDatabaseClientProvider,
                getTelegramClientProvider,
                getDownloadClientProvider));

    this.getFileClientProvider = new Factory<FileClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FileClient get() {
        return Preconditions.checkNotNull(
            appComponent.getFileClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // File and upload providers each depend on a single AppComponent client, whose factory is
    // declared directly above them.
    this.fileProviderProvider =
        DoubleCheck.provider(
            FileProviderImpl_ProvideFactory.create(
                builder.fileProviderImpl, getFileClientProvider));

    this.getUploadClientProvider = new Factory<UploadApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UploadApi get() {
        return Preconditions.checkNotNull(
            appComponent.getUploadClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.uploadProviderProvider =
        DoubleCheck.provider(
            UploadProviderImpl_ProvideFactory.create(
                builder.uploadProviderImpl, getUploadClientProvider));

    this.getPreferencesProvider = new Factory<PreferencesClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesClient get() {
        return Preconditions.checkNotNull(
            appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The locale provider draws on the preferences client, which is why getPreferencesProvider is
    // created just before it.
    this.localeProviderProvider =
        DoubleCheck.provider(
            LocaleProviderImpl_ProvideFactory.create(
                builder.localeProviderImpl, getPreferencesProvider));

    // The channel source reuses the same Telegram and download client providers already handed to
    // the add-channel provider.
    this.getChannelSourceProvider =
        DoubleCheck.provider(
            GetChannelSourceImpl_ProvideFactory.create(
                builder.getChannelSourceImpl,
                getTelegramClientProvider,
                getDownloadClientProvider));

    // The use case takes all five cached providers, so it can only be created after them; being
    // cached itself, one use case serves the presenter for this component's lifetime.
    this.addChannelUseCaseProvider =
        DoubleCheck.provider(
            AddChannelUseCase_Factory.create(
                addChannelProviderProvider,
                fileProviderProvider,
                uploadProviderProvider,
                localeProviderProvider,
                getChannelSourceProvider));

    // noOp() means the presenter gets no member injection after construction; the use case
    // provider is its constructor dependency.
    this.addChannelPresenterProvider =
        DoubleCheck.provider(
            AddChannelPresenter_Factory.create(
                MembersInjectors.<AddChannelPresenter>noOp(), addChannelUseCaseProvider));

    // Holds providers, not instances, so nothing is created until inject() first asks for the
    // receiver, toolbar and presenter.
    this.addChannelActivityMembersInjector =
        AddChannelActivity_MembersInjector.create(
            receiverProvider, toolbarProvider, addChannelPresenterProvider);
  }

  @Override
  public void inject(AddChannelActivity activity) {
    // Calling this again on the same or another activity reuses the cached receiver, toolbar and
    // presenter rather than creating new ones.
    addChannelActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order and repeated; the last value wins, and a null argument
   * throws NullPointerException at once.
   */
  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarNative toolbarNative;

    private AddChannelProviderImpl addChannelProviderImpl;

    private FileProviderImpl fileProviderImpl;

    private UploadProviderImpl uploadProviderImpl;

    private LocaleProviderImpl localeProviderImpl;

    private GetChannelSourceImpl getChannelSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fills defaults by direct construction for six modules; toolbarNative and appComponent have
     * no default and must have been set.
     */
    public AddChannelComp build() {
      // Defaults are written back into the builder, so calling build() twice reuses the same
      // module instances in both components.
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      // ToolbarNative has no default here, so the caller must supply one; the exception names the
      // missing class.
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (addChannelProviderImpl == null) {
        this.addChannelProviderImpl = new AddChannelProviderImpl();
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (uploadProviderImpl == null) {
        this.uploadProviderImpl = new UploadProviderImpl();
      }
      if (localeProviderImpl == null) {
        this.localeProviderImpl = new LocaleProviderImpl();
      }
      if (getChannelSourceImpl == null) {
        this.getChannelSourceImpl = new GetChannelSourceImpl();
      }
      // AppComponent supplies every network, file and preferences client, so there is nothing to
      // fall back to.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddChannelComp(this);
    }

    public Builder addChannelProviderImpl(AddChannelProviderImpl addChannelProviderImpl) {
      this.addChannelProviderImpl = Preconditions.checkNotNull(addChannelProviderImpl);
      return this;
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
      return this;
    }

    public Builder uploadProviderImpl(UploadProviderImpl uploadProviderImpl) {
      this.uploadProviderImpl = Preconditions.checkNotNull(uploadProviderImpl);
      return this;
    }

    public Builder localeProviderImpl(LocaleProviderImpl localeProviderImpl) {
      this.localeProviderImpl = Preconditions.checkNotNull(localeProviderImpl);
      return this;
    }

    public Builder getChannelSourceImpl(GetChannelSourceImpl getChannelSourceImpl) {
      this.getChannelSourceImpl = Preconditions.checkNotNull(getChannelSourceImpl);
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

    /**
     * Mandatory setter; the client factories call this AppComponent on each get(), so it must stay
     * usable for the component's lifetime.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
