/*
 * Exposes FeedProfileMultipleCommon.provideAdapter as a Provider. Each get first resolves the
 * image handler from its provider, then asks the module for a ChannelsAdapter and rejects a null
 * result with a NullPointerException. It caches nothing itself, because the component wraps it in
 * DoubleCheck. proxyProvideAdapter calls the module directly and skips that null check.
 */
package tech.dravebex.chans.feed_profile_multiple.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;

public final class FeedProfileMultipleCommon_ProvideAdapterFactory implements Factory<ChannelsAdapter> {
  private final FeedProfileMultipleCommon module;

  private final Provider<ImageHandler> imageHandlerProvider;

  public FeedProfileMultipleCommon_ProvideAdapterFactory(
      FeedProfileMultipleCommon module, Provider<ImageHandler> imageHandlerProvider) {
    // These asserts apply only when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  @Override
  public ChannelsAdapter get() {
    // The image handler is fetched anew on every call before the module runs, so the module never
    // sees a provider, only the resolved handler.
    return Preconditions.checkNotNull(
        module.provideAdapter(imageHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelsAdapter> create(
      FeedProfileMultipleCommon module, Provider<ImageHandler> imageHandlerProvider) {
    return new FeedProfileMultipleCommon_ProvideAdapterFactory(module, imageHandlerProvider);
  }

  /** Proxies {@link FeedProfileMultipleCommon#provideAdapter(ImageHandler)}. */
  public static ChannelsAdapter proxyProvideAdapter(
      FeedProfileMultipleCommon instance, ImageHandler imageHandler) {
    return instance.provideAdapter(imageHandler);
  }
}
