/*
 * Dagger factory that builds a FavoritesAdapter by calling the module's provideAdapter. On each
 * get it fetches an ImageHandler from its provider. It makes a new adapter per call, and the
 * component wraps it in DoubleCheck to share one.
 */
package tech.dravebex.chans.favorites.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.favorites.adapter.FavoritesAdapter;
import tech.dravebex.common.clients.image.ImageHandler;

public final class FavoritesCommon_ProvideAdapterFactory implements Factory<FavoritesAdapter> {
  private final FavoritesCommon module;
  private final Provider<ImageHandler> imageHandlerProvider;

  public FavoritesCommon_ProvideAdapterFactory(
      FavoritesCommon module,
      Provider<ImageHandler> imageHandlerProvider) {
    assert module != null;
    this.module = module;
    assert imageHandlerProvider != null;
    this.imageHandlerProvider = imageHandlerProvider;
  }

  @Override
  public FavoritesAdapter get() {
    // A null adapter from the module becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideAdapter(imageHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesAdapter> create(
      FavoritesCommon module,
      Provider<ImageHandler> imageHandlerProvider) {
    return new FavoritesCommon_ProvideAdapterFactory(module, imageHandlerProvider);
  }

  /**
   * Calls the module directly with a ready ImageHandler, skipping both the provider and the null
   * check.
   */
  public static FavoritesAdapter proxyProvideAdapter(FavoritesCommon instance, ImageHandler imageHandler) {
    return instance.provideAdapter(imageHandler);
  }
}
