/*
 * Dagger factory that builds the IOError variant of CategoryProfileProvider. It holds the module
 * and a provider of RealmClient, and on each get() asks the provider for a client and passes it to
 * the module's provide method.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoryProfileProviderIOError_ProvideFactory implements Factory<CategoryProfileProvider> {
  private final CategoryProfileProviderIOError module;

  /**
   * Resolved lazily inside get(), so the RealmClient is only obtained when a provider instance is
   * actually built.
   */
  private final Provider<RealmClient> realmProvider;

  public CategoryProfileProviderIOError_ProvideFactory(
      CategoryProfileProviderIOError module, Provider<RealmClient> realmProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryProfileProvider get() {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryProfileProvider> create(
      CategoryProfileProviderIOError module, Provider<RealmClient> realmProvider) {
    return new CategoryProfileProviderIOError_ProvideFactory(module, realmProvider);
  }

  /**
   * Calls the module directly with an already resolved RealmClient, skipping both the Provider
   * indirection and the null check in get().
   */
  public static CategoryProfileProvider proxyProvide(
      CategoryProfileProviderIOError instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
