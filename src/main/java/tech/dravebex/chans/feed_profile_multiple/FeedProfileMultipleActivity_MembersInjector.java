/*
 * Fills the injectable fields of FeedProfileMultipleActivity from six providers: the constructor,
 * or create, stores the providers, and injectMembers calls get on each one and assigns the result
 * straight into the activity. receiver and toolbarImpl are fields the activity inherits; the other
 * four are its own @Inject fields, and since they are assigned directly they must not become
 * private.
 */
package tech.dravebex.chans.feed_profile_multiple;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class FeedProfileMultipleActivity_MembersInjector implements MembersInjector<FeedProfileMultipleActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<FeedProfileMultiplePresenter> presenterProvider;
  private final Provider<ChannelsAdapter> adapterProvider;
  private final Provider<RecyclerView.ItemDecoration> decoratorProvider;
  private final Provider<ImageHandler> imageHandlerProvider;

  public FeedProfileMultipleActivity_MembersInjector(Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FeedProfileMultiplePresenter> presenterProvider,
      Provider<ChannelsAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert decoratorProvider != null;
    this.decoratorProvider = decoratorProvider;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<FeedProfileMultipleActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FeedProfileMultiplePresenter> presenterProvider,
      Provider<ChannelsAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new FeedProfileMultipleActivity_MembersInjector(receiverProvider, toolbarImplProvider,
        presenterProvider, adapterProvider, decoratorProvider, imageHandlerProvider);
  }

  @Override
  public void injectMembers(FeedProfileMultipleActivity instance) {
    // A null activity fails at once with a message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider again, in field order; whether that yields a new object
    // or a shared one is up to the provider.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.decorator = decoratorProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }
}
