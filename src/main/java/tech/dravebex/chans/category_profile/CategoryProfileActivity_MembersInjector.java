/*
 * A Dagger member injector for CategoryProfileActivity. It holds one provider for each injected
 * field, two of them for fields the activity inherits, and on each injection it pulls a value from
 * every provider and stores it in the matching field. create builds it from the same providers,
 * and the static per-field methods each set one of the activity's own fields from a given
 * provider.
 */
package tech.dravebex.chans.category_profile;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Fills the activity's injected fields, the inherited receiver and toolbarImpl included, from
 * providers on every injection.
 */
public final class CategoryProfileActivity_MembersInjector implements MembersInjector<CategoryProfileActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<CategoryProfilePresenter> presenterProvider;
  private final Provider<ChannelsAdapter> adapterProvider;
  private final Provider<RecyclerView.ItemDecoration> decoratorProvider;
  private final Provider<ImageHandler> imageHandlerProvider;

  public CategoryProfileActivity_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<CategoryProfilePresenter> presenterProvider,
      Provider<ChannelsAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    // These checks are Java assertions, which run only when assertions are enabled; otherwise the
    // providers are stored as given.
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
   * A plain factory method that applies the same assertions through the constructor.
   */
  public static MembersInjector<CategoryProfileActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<CategoryProfilePresenter> presenterProvider,
      Provider<ChannelsAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider,
      Provider<ImageHandler> imageHandlerProvider) {
    return new CategoryProfileActivity_MembersInjector(
        receiverProvider,
        toolbarImplProvider,
        presenterProvider,
        adapterProvider,
        decoratorProvider,
        imageHandlerProvider);
  }

  @Override
  public void injectMembers(CategoryProfileActivity instance) {
    // A null target is rejected before any provider is touched, so no provider runs for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the activity's own. Each get() may return a shared or a
    // new instance depending on how the provider is scoped, so a second injectMembers call can
    // replace fields with new objects.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.decorator = decoratorProvider.get();
    instance.imageHandler = imageHandlerProvider.get();
  }

  /**
   * Sets only the presenter, from a new get() on the given provider; unlike injectMembers, it
   * makes no explicit null check on the instance.
   */
  public static void injectPresenter(
      CategoryProfileActivity instance, Provider<CategoryProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      CategoryProfileActivity instance, Provider<ChannelsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectDecorator(
      CategoryProfileActivity instance, Provider<RecyclerView.ItemDecoration> decoratorProvider) {
    instance.decorator = decoratorProvider.get();
  }

  public static void injectImageHandler(
      CategoryProfileActivity instance, Provider<ImageHandler> imageHandlerProvider) {
    instance.imageHandler = imageHandlerProvider.get();
  }
}
