/*
 * Dagger factory that asks the module for the divider decoration on each get and rejects a null
 * result. The component caches the first decoration it returns.
 */
package tech.dravebex.chans.favorites.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesCommon_ProvideDecoratorFactory implements Factory<RecyclerView.ItemDecoration> {
  private final FavoritesCommon module;

  public FavoritesCommon_ProvideDecoratorFactory(FavoritesCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return Preconditions.checkNotNull(
        module.provideDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.ItemDecoration> create(FavoritesCommon module) {
    return new FavoritesCommon_ProvideDecoratorFactory(module);
  }

  /**
   * Makes the same module call without the null check.
   */
  public static RecyclerView.ItemDecoration proxyProvideDecorator(FavoritesCommon instance) {
    return instance.provideDecorator();
  }
}
