/*
 * Sets the injected fields of a ChannelProfileActivity from five providers. Two fields, receiver
 * and toolbar, are inherited from BaseMvpActivity; presenter, adapter and image handler are the
 * activity's own. Each injectMembers call takes a value from every provider, so whether the
 * activity shares an instance with others depends on how each provider is scoped. The static
 * inject methods each set one field and cover only the activity's own three.
 */
package tech.dravebex.chans.channel_profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.reviews.ProfileReviewsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Fills the activity's injected fields, the inherited receiver and toolbarImpl included, from
 * providers on every injection.
 */
public final class ChannelProfileActivity_MembersInjector implements MembersInjector<ChannelProfileActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<ChannelProfilePresenter> presenterProvider;
  private final Provider<ProfileReviewsAdapter> adapterProvider;
  private final Provider<ImageHandler> imageHandlerProvider;

  public ChannelProfileActivity_MembersInjector(Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<ChannelProfilePresenter> presenterProvider,
      Provider<ProfileReviewsAdapter> adapterProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later with a NullPointerException on get().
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

  public static MembersInjector<ChannelProfileActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<ChannelProfilePresenter> presenterProvider,
      Provider<ProfileReviewsAdapter> adapterProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new ChannelProfileActivity_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, adapterProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(ChannelProfileActivity instance) {
    // Rejecting a null activity first means no provider's get() runs for an injection that cannot
    // complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All five fields must be set here, because BaseMvpActivity.onCreate calls
    // toolbarImpl.onCreate and receiver.onCreate right after its inject step.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }

  /**
   * The activity is not null-checked here, so a null instance ends in a NullPointerException.
   */
  public static void injectPresenter(
      ChannelProfileActivity instance, Provider<ChannelProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ChannelProfileActivity instance, Provider<ProfileReviewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectImageHandler(
      ChannelProfileActivity instance, Provider<ImageHandler> imageHandlerProvider) {
    instance.imageHandler = imageHandlerProvider.get();
  }
}
