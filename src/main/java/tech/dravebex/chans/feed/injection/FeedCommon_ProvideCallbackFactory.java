/*
 * Builds the sorted-list callback on each get by fetching a FeedAdapter from its provider and
 * passing it to FeedCommon.provideCallback. When the adapter provider caches, every callback built
 * here wraps the same adapter instance.
 */
package tech.dravebex.chans.feed.injection;

import android.support.v7.util.SortedList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.feed.adapter.FeedAdapter;

public final class FeedCommon_ProvideCallbackFactory implements Factory<SortedList.Callback<FeedWrapperItem>> {
  private final FeedCommon module;

  private final Provider<FeedAdapter> adapterProvider;

  /**
   * These asserts only run when the VM enables assertions; otherwise a null argument is stored and
   * fails later, in get.
   */
  public FeedCommon_ProvideCallbackFactory(FeedCommon module, Provider<FeedAdapter> adapterProvider) {  
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Fetches the adapter first, so any failure in building it surfaces here before provideCallback
   * runs.
   */
  @Override
  public SortedList.Callback<FeedWrapperItem> get() {  
    return Preconditions.checkNotNull(
        module.provideCallback(adapterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortedList.Callback<FeedWrapperItem>> create(FeedCommon module, Provider<FeedAdapter> adapterProvider) {  
    return new FeedCommon_ProvideCallbackFactory(module, adapterProvider);
  }

  /**
   * Calls the module method directly with a supplied adapter, skipping the provider and the null
   * check.
   */
  public static SortedList.Callback<FeedWrapperItem> proxyProvideCallback(FeedCommon instance, FeedAdapter adapter) {  
    return instance.provideCallback(adapter);
  }
}
