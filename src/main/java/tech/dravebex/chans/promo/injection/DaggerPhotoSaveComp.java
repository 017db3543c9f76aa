/*
 * Wires the object graph for PhotoSaveFragment, with the same chain as the crop component. The
 * AppComponent's FileClient feeds a FileProvider, then PhotoSaveUseCase, then PhotoSavePresenter,
 * and the fragment receives the presenter along with a Receiver and an empty toolbar. build()
 * supplies a default for every module and insists only on the AppComponent. initialize() assigns
 * upstream providers first, so each factory gets one that is already set. DoubleCheck makes every
 * provider except the FileClient one return a single instance per component.
 */
package tech.dravebex.chans.promo.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.file.FileProviderImpl_ProvideFactory;
import tech.dravebex.chans.promo.presenter.PhotoSavePresenter;
import tech.dravebex.chans.promo.presenter.PhotoSavePresenter_Factory;
import tech.dravebex.chans.promo.usecase.PhotoSaveUseCase;
import tech.dravebex.chans.promo.usecase.PhotoSaveUseCase_Factory;
import tech.dravebex.chans.promo.view.PhotoSaveFragment;
import tech.dravebex.chans.promo.view.PhotoSaveFragment_MembersInjector;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class DaggerPhotoSaveComp implements PhotoSaveComp {
  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarImplProvider;

  private Provider<FileClient> getFileClientProvider;

  private Provider<FileProvider> fileProviderProvider;

  private Provider<PhotoSaveUseCase> photoSaveUseCaseProvider;

  private Provider<PhotoSavePresenter> photoSavePresenterProvider;

  private MembersInjector<PhotoSaveFragment> photoSaveFragmentMembersInjector;

  private DaggerPhotoSaveComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.receiverProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    // Unlike the crop component's required native toolbar, this binding uses ToolbarEmpty, which
    // build() creates when unset.
    this.toolbarImplProvider =
        DoubleCheck.provider(ToolbarEmpty_ProvideFactory.create(builder.toolbarEmpty));

    this.getFileClientProvider =
        new Factory<FileClient>() {
          // Uses the AppComponent captured at initialize() on every get(), with no caching; a null
          // FileClient throws NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileClient get() {
            return Preconditions.checkNotNull(
                appComponent.getFileClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This single FileProvider is shared through the use case; builder.fileProviderImpl is a
    // default instance when none was set.
    this.fileProviderProvider =
        DoubleCheck.provider(
            FileProviderImpl_ProvideFactory.create(
                builder.fileProviderImpl, getFileClientProvider));

    this.photoSaveUseCaseProvider =
        DoubleCheck.provider(PhotoSaveUseCase_Factory.create(fileProviderProvider));

    // The no-op members injector gives the presenter no field injection, so its only dependency is
    // the use case provider.
    this.photoSavePresenterProvider =
        DoubleCheck.provider(
            PhotoSavePresenter_Factory.create(
                MembersInjectors.<PhotoSavePresenter>noOp(), photoSaveUseCaseProvider));

    // Takes the three finished providers, so it must be created after them; inject() reuses it for
    // every fragment.
    this.photoSaveFragmentMembersInjector =
        PhotoSaveFragment_MembersInjector.create(
            receiverProvider, toolbarImplProvider, photoSavePresenterProvider);
  }

  @Override
  public void inject(PhotoSaveFragment fragment) {
    photoSaveFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarEmpty toolbarEmpty;

    private FileProviderImpl fileProviderImpl;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every module falls back to a new instance when unset, so appComponent(...) is the only call
     * required before build(); without it, build() throws IllegalStateException naming
     * AppComponent.
     */
    public PhotoSaveComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarEmpty == null) {
        this.toolbarEmpty = new ToolbarEmpty();
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoSaveComp(this);
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {
      // A null argument throws NullPointerException here rather than being replaced by the default
      // in build().
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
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
