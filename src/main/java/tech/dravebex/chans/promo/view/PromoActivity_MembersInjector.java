package tech.dravebex.chans.promo.view;

import android.text.TextWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.promo.presenter.PromoPresenter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Sets receiver, toolbarImpl, presenter, textWatcher and imageHandler on a PromoActivity from their
 * providers.
 */
public final class PromoActivity_MembersInjector implements MembersInjector<PromoActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<PromoPresenter> presenterProvider;
  private final Provider<TextWatcher> textWatcherProvider;
  private final Provider<ImageHandler> imageHandlerProvider;

  public PromoActivity_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PromoPresenter> presenterProvider,
      Provider<TextWatcher> textWatcherProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert textWatcherProvider != null;
    this.textWatcherProvider = textWatcherProvider;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  public static MembersInjector<PromoActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PromoPresenter> presenterProvider,
      Provider<TextWatcher> textWatcherProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new PromoActivity_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, textWatcherProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(PromoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.textWatcher = textWatcherProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }

  public static void injectPresenter(PromoActivity instance, Provider<PromoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTextWatcher(PromoActivity instance, Provider<TextWatcher> textWatcherProvider) {
    instance.textWatcher = textWatcherProvider.get();
  }

  public static void injectImageHandler(PromoActivity instance, Provider<ImageHandler> imageHandlerProvider) {
    instance.imageHandler = imageHandlerProvider.get();
  }
}
