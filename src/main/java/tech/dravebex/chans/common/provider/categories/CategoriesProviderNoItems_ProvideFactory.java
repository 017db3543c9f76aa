/*
 * Lets Dagger reach the CategoriesProviderNoItems module. The get method passes a RealmClient to
 * the module's provide, create builds the factory from a module and a RealmClient provider, and
 * proxyProvide calls provide directly on an instance it is given.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * Dagger factory producing the CategoriesProvider from CategoriesProviderNoItems, asking the
 * RealmClient provider for a client on every get call.
 */
public final class CategoriesProviderNoItems_ProvideFactory implements Factory<CategoriesProvider> {
  private final CategoriesProviderNoItems module;
  private final Provider<RealmClient> realmProvider;

  public CategoriesProviderNoItems_ProvideFactory(
      CategoriesProviderNoItems module, Provider<RealmClient> realmProvider) {
    // Both asserts are skipped when assertions are disabled, so a null module or provider then
    // only fails later, inside get.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoriesProvider get() {
    // provide builds a new anonymous CategoriesProviderAbs on every call, so each get here returns
    // a distinct instance. Any reuse comes from how Dagger wires this factory.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesProvider> create(
      CategoriesProviderNoItems module, Provider<RealmClient> realmProvider) {
    return new CategoriesProviderNoItems_ProvideFactory(module, realmProvider);
  }

  public static CategoriesProvider proxyProvide(
      CategoriesProviderNoItems instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
