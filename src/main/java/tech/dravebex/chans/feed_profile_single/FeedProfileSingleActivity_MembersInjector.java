/*
 * Fills the activity's injected fields from one provider per field. injectMembers rejects a null
 * activity, then calls each provider once and writes the result straight into the field, including
 * receiver and toolbarImpl. Those two fields are not declared in the activity class itself. The
 * static inject methods each set a single field from a given provider. The create method and the
 * constructor take the providers in the same order: receiver, toolbar, presenter, adapter, image
 * handler.
 */
package tech.dravebex.chans.feed_profile_single;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class FeedProfileSingleActivity_MembersInjector implements MembersInjector<FeedProfileSingleActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<FeedProfileSinglePresenter> presenterProvider;
  private final Provider<ProfileReviewsAdapter> adapterProvider;
  private final Provider<ImageHandler> imageHandlerProvider;

  public FeedProfileSingleActivity_MembersInjector(Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FeedProfileSinglePresenter> presenterProvider,
      Provider<ProfileReviewsAdapter> adapterProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<FeedProfileSingleActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FeedProfileSinglePresenter> presenterProvider,
      Provider<ProfileReviewsAdapter> adapterProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new FeedProfileSingleActivity_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, adapterProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(FeedProfileSingleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a new or a shared instance depends on how the provider is scoped.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }

  /**
   * Sets only the presenter field, leaving the other fields as they are.
   */
  public static void injectPresenter(
      FeedProfileSingleActivity instance, Provider<FeedProfileSinglePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      FeedProfileSingleActivity instance, Provider<ProfileReviewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectImageHandler(
      FeedProfileSingleActivity instance, Provider<ImageHandler> imageHandlerProvider) {
    instance.imageHandler = imageHandlerProvider.get();
  }
}
