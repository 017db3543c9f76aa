/*
 * Wires the object graph for PhotoCropActivity. The FileClient from AppComponent feeds a
 * FileProvider, which feeds PhotoCropUseCase, which feeds PhotoCropPresenter, and the activity
 * receives that presenter along with a Receiver and a native toolbar. The Builder gathers modules
 * and the AppComponent, and build() checks them. initialize() creates providers in dependency
 * order, so each factory gets an upstream provider that is already assigned. Every provider except
 * the FileClient one is wrapped in DoubleCheck, so one component hands out a single presenter, use
 * case and file provider.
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
import tech.dravebex.chans.promo.presenter.PhotoCropPresenter;
import tech.dravebex.chans.promo.presenter.PhotoCropPresenter_Factory;
import tech.dravebex.chans.promo.usecase.PhotoCropUseCase;
import tech.dravebex.chans.promo.usecase.PhotoCropUseCase_Factory;
import tech.dravebex.chans.promo.view.PhotoCropActivity;
import tech.dravebex.chans.promo.view.PhotoCropActivity_MembersInjector;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty_ProvideFactory;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.implementors.toolbar.ToolbarNative_ProvideFactory;

public final class DaggerPhotoCropComp implements PhotoCropComp {
  private Provider<Receiver> receiverProvider;

  private Provider<ToolbarImplementor> toolbarImplProvider;

  private Provider<FileClient> getFileClientProvider;

  private Provider<FileProvider> fileProviderProvider;

  private Provider<PhotoCropUseCase> photoCropUseCaseProvider;

  private Provider<PhotoCropPresenter> photoCropPresenterProvider;

  private MembersInjector<PhotoCropActivity> photoCropActivityMembersInjector;

  private DaggerPhotoCropComp(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.receiverProvider =
        DoubleCheck.provider(ReceiverEmpty_ProvideFactory.create(builder.receiverEmpty));

    this.toolbarImplProvider =
        DoubleCheck.provider(ToolbarNative_ProvideFactory.create(builder.toolbarNative));

    this.getFileClientProvider =
        new Factory<FileClient>() {
          // The AppComponent is captured when initialize() runs, and getFileClient() is called on
          // every get() because this factory is not memoized; a null result throws
          // NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileClient get() {
            return Preconditions.checkNotNull(
                appComponent.getFileClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized, so everything injected through this component shares one FileProvider, built from
    // builder.fileProviderImpl and the FileClient provider above.
    this.fileProviderProvider =
        DoubleCheck.provider(
            FileProviderImpl_ProvideFactory.create(
                builder.fileProviderImpl, getFileClientProvider));

    this.photoCropUseCaseProvider =
        DoubleCheck.provider(PhotoCropUseCase_Factory.create(fileProviderProvider));

    // The no-op members injector gives the presenter no field injection, so its only dependency is
    // the use case provider.
    this.photoCropPresenterProvider =
        DoubleCheck.provider(
            PhotoCropPresenter_Factory.create(
                MembersInjectors.<PhotoCropPresenter>noOp(), photoCropUseCaseProvider));

    // Created last because it takes the three finished providers; every inject() call reuses it.
    this.photoCropActivityMembersInjector =
        PhotoCropActivity_MembersInjector.create(
            receiverProvider, toolbarImplProvider, photoCropPresenterProvider);
  }

  @Override
  public void inject(PhotoCropActivity activity) {
    photoCropActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReceiverEmpty receiverEmpty;

    private ToolbarNative toolbarNative;

    private FileProviderImpl fileProviderImpl;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ToolbarNative has no default, so both toolbarNative(...) and appComponent(...) must be
     * called before build(), or it throws IllegalStateException. ReceiverEmpty and
     * FileProviderImpl are created with their no-argument constructors when unset.
     */
    public PhotoCropComp build() {
      if (receiverEmpty == null) {
        this.receiverEmpty = new ReceiverEmpty();
      }
      if (toolbarNative == null) {
        throw new IllegalStateException(ToolbarNative.class.getCanonicalName() + " must be set");
      }
      if (fileProviderImpl == null) {
        this.fileProviderImpl = new FileProviderImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoCropComp(this);
    }

    public Builder fileProviderImpl(FileProviderImpl fileProviderImpl) {
      // A null argument throws NullPointerException here rather than leaving the field for build()
      // to fill with a default.
      this.fileProviderImpl = Preconditions.checkNotNull(fileProviderImpl);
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
