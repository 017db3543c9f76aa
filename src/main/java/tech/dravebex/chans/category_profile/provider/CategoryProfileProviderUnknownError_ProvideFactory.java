/*
 * Dagger factory that builds the unknown-error CategoryProfileProvider. Each get() resolves a
 * RealmClient from the stored provider and passes it to the module, returning a new provider
 * instance every time.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoryProfileProviderUnknownError_ProvideFactory implements Factory<CategoryProfileProvider> {
  private final CategoryProfileProviderUnknownError module;

  /**
   * Read only within get(), so obtaining a RealmClient waits until a provider instance is actually
   * requested.
   */
  private final Provider<RealmClient> realmProvider;

  public CategoryProfileProviderUnknownError_ProvideFactory(
      CategoryProfileProviderUnknownError module, Provider<RealmClient> realmProvider) {
    // Assertions only fire when enabled at runtime; otherwise null arguments are kept and surface
    // later as failures in get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryProfileProvider get() {
    // A null result from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryProfileProvider> create(
      CategoryProfileProviderUnknownError module, Provider<RealmClient> realmProvider) {
    return new CategoryProfileProviderUnknownError_ProvideFactory(module, realmProvider);
  }

  /**
   * Passes an already resolved RealmClient straight to the module, without the Provider lookup or
   * null check that get() performs.
   */
  public static CategoryProfileProvider proxyProvide(
      CategoryProfileProviderUnknownError instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
