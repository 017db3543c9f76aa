/*
 * Assigns the fragment's receiver, toolbar implementor and image handler fields from three
 * providers. Each injectMembers call does one get per provider.
 */
package tech.dravebex.chans.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class ProfileReviewsPageFragment_MembersInjector
    implements MembersInjector<ProfileReviewsPageFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  private final Provider<ImageHandler> imageHandlerProvider;

  public ProfileReviewsPageFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  public static MembersInjector<ProfileReviewsPageFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new ProfileReviewsPageFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(ProfileReviewsPageFragment instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order only sets which provider is asked first; each field takes whatever its provider
    // currently returns, so cached providers give the same objects on later injections.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }

  /**
   * Sets just the image handler and does no null check on the instance.
   */
  public static void injectImageHandler(
      ProfileReviewsPageFragment instance, Provider<ImageHandler> imageHandlerProvider) {
    instance.imageHandler = imageHandlerProvider.get();
  }
}
