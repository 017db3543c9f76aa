/*
 * Exposes FeedProfileMultipleCommon.provideDecorator as a Provider that needs nothing but the
 * module. Each get asks the module for a new decorator and throws a NullPointerException if it
 * returns null; caching is left to the caller. proxyProvideDecorator calls the module without that
 * check.
 */
package tech.dravebex.chans.feed_profile_multiple.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedProfileMultipleCommon_ProvideDecoratorFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final FeedProfileMultipleCommon module;

  public FeedProfileMultipleCommon_ProvideDecoratorFactory(FeedProfileMultipleCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    // The checkNotNull message is the one a maintainer sees if provideDecorator is ever changed to
    // return null.
    return Preconditions.checkNotNull(
        module.provideDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.ItemDecoration> create(FeedProfileMultipleCommon module) {
    return new FeedProfileMultipleCommon_ProvideDecoratorFactory(module);
  }

  /** Proxies {@link FeedProfileMultipleCommon#provideDecorator()}. */
  public static RecyclerView.ItemDecoration proxyProvideDecorator(
      FeedProfileMultipleCommon instance) {
    return instance.provideDecorator();
  }
}
