/*
 * Adapts SearchResultCommon.provideAdapter to a Provider: get() asks the image handler provider
 * for a value, passes it to the module, and rejects a null result with NullPointerException. The
 * factory itself caches nothing; the component wraps it in DoubleCheck for that.
 */
package tech.dravebex.chans.search.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.common.clients.image.ImageHandler;

public final class SearchResultCommon_ProvideAdapterFactory implements Factory<ChannelsAdapter> {
  private final SearchResultCommon module;

  private final Provider<ImageHandler> imageHandlerProvider;

  /**
   * Assertions are checked only when the JVM enables them.
   */
  public SearchResultCommon_ProvideAdapterFactory(SearchResultCommon module, Provider<ImageHandler> imageHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  @Override
  public ChannelsAdapter get() {  
    return Preconditions.checkNotNull(module.provideAdapter(imageHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelsAdapter> create(SearchResultCommon module, Provider<ImageHandler> imageHandlerProvider) {  
    return new SearchResultCommon_ProvideAdapterFactory(module, imageHandlerProvider);
  }

  /** Proxies {@link SearchResultCommon#provideAdapter(ImageHandler)}. */
  public static ChannelsAdapter proxyProvideAdapter(SearchResultCommon instance, ImageHandler imageHandler) {  
    // Calls the module directly, skipping the null check that get() applies.
    return instance.provideAdapter(imageHandler);
  }

}
