/*
 * Dagger factory for the working CategoryProfileProvider. It keeps the module together with
 * providers for RealmClient and DatabaseApi, resolves both on every get(), and hands them to the
 * module's provide method. Unlike the test variants, it needs a second dependency, so both create
 * and proxyProvide take the API client as well.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoryProfileProviderImpl_ProvideFactory implements Factory<CategoryProfileProvider> {
  private final CategoryProfileProviderImpl module;

  private final Provider<RealmClient> realmProvider;

  /**
   * Used only for the remote channel fetch of the built provider; the local operations depend
   * solely on the Realm provider.
   */
  private final Provider<DatabaseApi> clientProvider;

  public CategoryProfileProviderImpl_ProvideFactory(
      CategoryProfileProviderImpl module,
      Provider<RealmClient> realmProvider,
      Provider<DatabaseApi> clientProvider) {
    // Assertions are checked only when enabled at runtime, so in a normal run a null module or
    // provider is stored and fails only when get() is called.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public CategoryProfileProvider get() {
    // The Realm provider is resolved before the API provider, matching the module's parameter
    // order. A null result from provide is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryProfileProvider> create(
      CategoryProfileProviderImpl module,
      Provider<RealmClient> realmProvider,
      Provider<DatabaseApi> clientProvider) {
    return new CategoryProfileProviderImpl_ProvideFactory(
        module, realmProvider, clientProvider);
  }

  /**
   * Takes already resolved dependencies, so it skips the Provider lookups and the null check that
   * get() performs.
   */
  public static CategoryProfileProvider proxyProvide(
      CategoryProfileProviderImpl instance, RealmClient realm, DatabaseApi client) {
    return instance.provide(realm, client);
  }
}
