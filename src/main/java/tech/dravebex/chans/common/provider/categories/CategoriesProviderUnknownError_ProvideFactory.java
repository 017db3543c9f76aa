/*
 * Dagger factory wrapping the CategoriesProviderUnknownError module. The get method pulls a
 * RealmClient from its provider, passes it to the module's provide, and turns a null result into
 * an exception. The create method builds the factory, and proxyProvide invokes provide on a
 * supplied module instance directly.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoriesProviderUnknownError_ProvideFactory implements Factory<CategoriesProvider> {
  private final CategoriesProviderUnknownError module;
  private final Provider<RealmClient> realmProvider;

  public CategoriesProviderUnknownError_ProvideFactory(
      CategoriesProviderUnknownError module, Provider<RealmClient> realmProvider) {
    // The asserts are no-ops unless assertions are enabled, so they cannot be relied on to reject
    // null.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoriesProvider get() {
    // Every get repeats both steps, fetching a RealmClient and calling provide, so repeated calls
    // yield separate provider objects. checkNotNull throws NullPointerException with this message
    // on null.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesProvider> create(
      CategoriesProviderUnknownError module, Provider<RealmClient> realmProvider) {
    return new CategoriesProviderUnknownError_ProvideFactory(module, realmProvider);
  }

  public static CategoriesProvider proxyProvide(
      CategoriesProviderUnknownError instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
