/*
 * Dagger factory that builds a CategoriesProvider by handing a RealmClient, taken from its
 * provider at get time, to the module's provide method. The create method wraps a module and
 * provider in a new factory, while proxyProvide calls provide on a given module without any
 * factory.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoriesProviderMock_ProvideFactory implements Factory<CategoriesProvider> {
  private final CategoriesProviderMock module;
  private final Provider<RealmClient> realmProvider;

  public CategoriesProviderMock_ProvideFactory(
      CategoriesProviderMock module, Provider<RealmClient> realmProvider) {
    // These asserts run only when assertions are enabled, so a null argument may otherwise pass
    // unnoticed until get is called.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoriesProvider get() {
    // Each get fetches a RealmClient again and calls provide again, so no result is cached here. A
    // null result makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesProvider> create(
      CategoriesProviderMock module, Provider<RealmClient> realmProvider) {
    return new CategoriesProviderMock_ProvideFactory(module, realmProvider);
  }

  public static CategoriesProvider proxyProvide(
      CategoriesProviderMock instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
