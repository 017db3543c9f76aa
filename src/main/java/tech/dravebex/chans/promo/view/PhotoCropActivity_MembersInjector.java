/*
 * Used by the photo crop screen's component: create or the constructor stores three providers,
 * injectMembers fills all three fields in turn, and injectPresenter refills just the presenter.
 * Fields are assigned directly, so they must stay visible to this package.
 */
package tech.dravebex.chans.promo.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.promo.presenter.PhotoCropPresenter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Sets receiver, toolbarImpl and presenter on a PhotoCropActivity from their providers.
 */
public final class PhotoCropActivity_MembersInjector implements MembersInjector<PhotoCropActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<PhotoCropPresenter> presenterProvider;

  public PhotoCropActivity_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PhotoCropPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails at the first
    // injection.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoCropActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PhotoCropPresenter> presenterProvider) {
    return new PhotoCropActivity_MembersInjector(receiverProvider, toolbarImplProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhotoCropActivity instance) {
    // Fails with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter, with a single get; unlike injectMembers it has no null check, so a null
   * activity throws a plain NullPointerException.
   */
  public static void injectPresenter(PhotoCropActivity instance, Provider<PhotoCropPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
