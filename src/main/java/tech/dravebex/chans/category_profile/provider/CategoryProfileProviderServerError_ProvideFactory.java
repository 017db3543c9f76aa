/*
 * Dagger factory that builds the server-error CategoryProfileProvider. It stores the module and a
 * RealmClient provider, and each get() call resolves a client and returns a new instance from the
 * module.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoryProfileProviderServerError_ProvideFactory implements Factory<CategoryProfileProvider> {
  private final CategoryProfileProviderServerError module;

  /**
   * Only resolved inside get(), so no RealmClient is obtained until a provider instance is
   * requested.
   */
  private final Provider<RealmClient> realmProvider;

  public CategoryProfileProviderServerError_ProvideFactory(
      CategoryProfileProviderServerError module, Provider<RealmClient> realmProvider) {
    // Enforced only when assertions are enabled; in a normal run a null module or provider is
    // stored without complaint.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryProfileProvider get() {
    // Turns a null return from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryProfileProvider> create(
      CategoryProfileProviderServerError module, Provider<RealmClient> realmProvider) {
    return new CategoryProfileProviderServerError_ProvideFactory(module, realmProvider);
  }

  /**
   * Direct call into the module with a ready RealmClient, skipping Provider resolution and the
   * null check.
   */
  public static CategoryProfileProvider proxyProvide(
      CategoryProfileProviderServerError instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
