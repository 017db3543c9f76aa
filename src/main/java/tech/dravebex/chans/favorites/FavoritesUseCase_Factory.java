/*
 * Dagger factory that creates a new FavoritesUseCase on every get, taking the FavoritesProvider
 * from the given Provider at that moment. Any caching comes from whatever wraps this factory.
 */
package tech.dravebex.chans.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.favorites.provider.FavoritesProvider;

public final class FavoritesUseCase_Factory implements Factory<FavoritesUseCase> {
  private final Provider<FavoritesProvider> favoritesProvider;

  public FavoritesUseCase_Factory(Provider<FavoritesProvider> favoritesProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider shows up
    // later as a failure in get.
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public FavoritesUseCase get() {
    return new FavoritesUseCase(favoritesProvider.get());
  }

  public static Factory<FavoritesUseCase> create(Provider<FavoritesProvider> favoritesProvider) {
    return new FavoritesUseCase_Factory(favoritesProvider);
  }
}
