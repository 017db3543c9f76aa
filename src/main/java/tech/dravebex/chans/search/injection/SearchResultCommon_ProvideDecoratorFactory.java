/*
 * Adapts SearchResultCommon.provideDecorator to a Provider that calls the module on each get() and
 * throws NullPointerException if it returns null; caching comes from the DoubleCheck wrapper in
 * the component.
 */
package tech.dravebex.chans.search.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultCommon_ProvideDecoratorFactory implements Factory<RecyclerView.ItemDecoration> {
  private final SearchResultCommon module;

  public SearchResultCommon_ProvideDecoratorFactory(SearchResultCommon module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {  
    return Preconditions.checkNotNull(module.provideDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.ItemDecoration> create(SearchResultCommon module) {  
    return new SearchResultCommon_ProvideDecoratorFactory(module);
  }

  /** Proxies {@link SearchResultCommon#provideDecorator()}. */
  public static RecyclerView.ItemDecoration proxyProvideDecorator(SearchResultCommon instance) {  
    // Direct module call without the null check, so a null decorator would pass through.
    return instance.provideDecorator();
  }

}
