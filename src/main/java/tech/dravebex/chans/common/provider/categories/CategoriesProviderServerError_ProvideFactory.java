/*
 * Dagger factory for the CategoriesProviderServerError module. Each get obtains a RealmClient from
 * the injected provider and returns the module's provide result, rejecting null. The static create
 * builds this factory, and proxyProvide calls provide on an existing module instance without a
 * factory.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoriesProviderServerError_ProvideFactory implements Factory<CategoriesProvider> {
  private final CategoriesProviderServerError module;
  private final Provider<RealmClient> realmProvider;

  public CategoriesProviderServerError_ProvideFactory(
      CategoriesProviderServerError module, Provider<RealmClient> realmProvider) {
    // These asserts guard the constructor only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoriesProvider get() {
    // There is no caching, so every get re-runs provide with a newly fetched RealmClient. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesProvider> create(
      CategoriesProviderServerError module, Provider<RealmClient> realmProvider) {
    return new CategoriesProviderServerError_ProvideFactory(module, realmProvider);
  }

  public static CategoriesProvider proxyProvide(
      CategoriesProviderServerError instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
