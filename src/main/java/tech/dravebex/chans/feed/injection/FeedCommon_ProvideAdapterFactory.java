/*
 * Builds a FeedAdapter on each get by asking its ImageHandler provider for a value and passing it
 * to FeedCommon.provideAdapter. Any caching comes from the wrapper the caller places around this
 * factory.
 */
package tech.dravebex.chans.feed.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.feed.adapter.FeedAdapter;
import tech.dravebex.common.clients.image.ImageHandler;

public final class FeedCommon_ProvideAdapterFactory implements Factory<FeedAdapter> {
  private final FeedCommon module;

  private final Provider<ImageHandler> imageHandlerProvider;

  public FeedCommon_ProvideAdapterFactory(FeedCommon module, Provider<ImageHandler> imageHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  /**
   * A null from provideAdapter throws NullPointerException with the message below instead of being
   * returned.
   */
  @Override
  public FeedAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(imageHandlerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedAdapter> create(FeedCommon module, Provider<ImageHandler> imageHandlerProvider) {  
    return new FeedCommon_ProvideAdapterFactory(module, imageHandlerProvider);
  }

  /**
   * Calls the module method directly with an ImageHandler the caller supplies, skipping both the
   * provider and the null check.
   */
  public static FeedAdapter proxyProvideAdapter(FeedCommon instance, ImageHandler imageHandler) {  
    return instance.provideAdapter(imageHandler);
  }
}
