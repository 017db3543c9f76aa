/*
 * Builds the API-backed feed provider for the injection graph. It takes both an API client and a
 * Realm client from their providers and passes them, in that order, to the module's provide
 * method. create wraps the three inputs in a new factory, and proxyProvide calls provide with
 * clients the caller already holds.
 */
package tech.dravebex.chans.common.provider.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProviderImpl_ProvideFactory implements Factory<FeedProvider> {
  private final FeedProviderImpl module;
  private final Provider<DatabaseApi> clientProvider;
  private final Provider<RealmClient> realmProvider;

  public FeedProviderImpl_ProvideFactory(
      FeedProviderImpl module,
      Provider<DatabaseApi> clientProvider,
      Provider<RealmClient> realmProvider) {
    // Each of these checks runs only with JVM assertions enabled. Without them, a null module or
    // provider is stored and only fails once get runs.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public FeedProvider get() {
    // Fetches the API client first and then the Realm client, then calls provide, which builds a
    // new provider on every call. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(clientProvider.get(), realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedProvider> create(
      FeedProviderImpl module,
      Provider<DatabaseApi> clientProvider,
      Provider<RealmClient> realmProvider) {
    return new FeedProviderImpl_ProvideFactory(module, clientProvider, realmProvider);
  }

  /**
   * Skips the providers entirely and passes the given client and realm straight to the module.
   */
  public static FeedProvider proxyProvide(
      FeedProviderImpl instance, DatabaseApi client, RealmClient realm) {
    return instance.provide(client, realm);
  }
}
