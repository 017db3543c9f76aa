/*
 * Adapts CategoryProfileCommon.provideAdapter to Dagger's Factory interface. On every call, get
 * pulls an ImageHandler from its provider and asks the module for a fresh adapter; it keeps no
 * cache of its own. The component shares one adapter only because it wraps this factory in
 * DoubleCheck.
 */
package tech.dravebex.chans.category_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;

public final class CategoryProfileCommon_ProvideAdapterFactory implements Factory<ChannelsAdapter> {
  private final CategoryProfileCommon module;
  private final Provider<ImageHandler> imageHandlerProvider;

  public CategoryProfileCommon_ProvideAdapterFactory(
      CategoryProfileCommon module, Provider<ImageHandler> imageHandlerProvider) {
    assert module != null;
    this.module = module;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  @Override
  public ChannelsAdapter get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAdapter(imageHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelsAdapter> create(
      CategoryProfileCommon module, Provider<ImageHandler> imageHandlerProvider) {
    return new CategoryProfileCommon_ProvideAdapterFactory(module, imageHandlerProvider);
  }

  /** Proxies {@link CategoryProfileCommon#provideAdapter(ImageHandler)}. */
  public static ChannelsAdapter proxyProvideAdapter(
      CategoryProfileCommon instance, ImageHandler imageHandler) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideAdapter(imageHandler);
  }
}
