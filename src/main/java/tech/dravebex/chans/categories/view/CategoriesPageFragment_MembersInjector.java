/*
 * Sets the receiver, toolbarImpl and imageHandler fields of a CategoriesPageFragment from three
 * providers. DaggerCategoriesPageComp builds it through create(), passing memoized receiver and
 * toolbar providers and an image handler provider that queries the app component on every call.
 * injectMembers fills all three fields, while injectImageHandler refills only imageHandler.
 */
package tech.dravebex.chans.categories.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class CategoriesPageFragment_MembersInjector
    implements MembersInjector<CategoriesPageFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  private final Provider<ImageHandler> imageHandlerProvider;

  public CategoriesPageFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  public static MembersInjector<CategoriesPageFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new CategoriesPageFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(CategoriesPageFragment instance) {
    // Fails before any provider runs, so a null target never triggers object creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider per injection; because of the memoized providers, repeated injections
    // from one component share the same receiver and toolbar.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }

  /**
   * Replaces only imageHandler, fetching a fresh value from the given provider.
   */
  public static void injectImageHandler(
      CategoriesPageFragment instance, Provider<ImageHandler> imageHandlerProvider) {
    instance.imageHandler = imageHandlerProvider.get();
  }
}
