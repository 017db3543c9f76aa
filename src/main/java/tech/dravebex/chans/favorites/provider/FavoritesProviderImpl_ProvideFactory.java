/*
 * Builds FavoritesProvider instances for injection by calling the module's provide method with a
 * RealmClient taken from its provider. The static create and proxyProvide helpers give the same
 * result without going through a stored factory.
 */
package tech.dravebex.chans.favorites.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FavoritesProviderImpl_ProvideFactory implements Factory<FavoritesProvider> {
  private final FavoritesProviderImpl module;

  private final Provider<RealmClient> realmProvider;

  public FavoritesProviderImpl_ProvideFactory(
      FavoritesProviderImpl module, Provider<RealmClient> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public FavoritesProvider get() {
    // Each get takes a RealmClient from realmProvider and calls provide again, so this factory
    // does no reuse itself. A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesProvider> create(
      FavoritesProviderImpl module, Provider<RealmClient> realmProvider) {
    return new FavoritesProviderImpl_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link FavoritesProviderImpl#provide(RealmClient)}. */
  public static FavoritesProvider proxyProvide(FavoritesProviderImpl instance, RealmClient realm) {
    // Calls the module directly with a ready RealmClient, skipping both the provider and the null
    // check.
    return instance.provide(realm);
  }
}
