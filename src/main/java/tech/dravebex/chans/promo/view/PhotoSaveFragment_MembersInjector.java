package tech.dravebex.chans.promo.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.promo.presenter.PhotoSavePresenter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Sets receiver, toolbarImpl and presenter on a PhotoSaveFragment from their providers.
 */
public final class PhotoSaveFragment_MembersInjector implements MembersInjector<PhotoSaveFragment> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<PhotoSavePresenter> presenterProvider;

  public PhotoSaveFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PhotoSavePresenter> presenterProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoSaveFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PhotoSavePresenter> presenterProvider) {
    return new PhotoSaveFragment_MembersInjector(receiverProvider, toolbarImplProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhotoSaveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PhotoSaveFragment instance, Provider<PhotoSavePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
