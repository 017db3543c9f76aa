/*
 * Dagger factory that builds the mock CategoryProfileProvider. On each get() it resolves a
 * RealmClient from its provider and passes it to the module, so every call creates a new provider
 * instance.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoryProfileProviderMock_ProvideFactory implements Factory<CategoryProfileProvider> {
  private final CategoryProfileProviderMock module;

  /**
   * Read only inside get(), which defers creating the RealmClient until a provider is requested.
   */
  private final Provider<RealmClient> realmProvider;

  public CategoryProfileProviderMock_ProvideFactory(
      CategoryProfileProviderMock module, Provider<RealmClient> realmProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are accepted and
    // fail later.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryProfileProvider get() {
    // If the module returns null, this throws a NullPointerException carrying the message instead
    // of passing null on.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryProfileProvider> create(
      CategoryProfileProviderMock module, Provider<RealmClient> realmProvider) {
    return new CategoryProfileProviderMock_ProvideFactory(module, realmProvider);
  }

  /**
   * Invokes the module directly with a given RealmClient, with no null check on the result.
   */
  public static CategoryProfileProvider proxyProvide(
      CategoryProfileProviderMock instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
