/*
 * Dagger factory that produces the networked ReviewProvider by calling ReviewProviderImpl.provide
 * with a DatabaseApi and a RealmClient, each taken from its own injected Provider. create builds
 * the factory, and each get performs the construction.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * A {@link Factory} for creating a single instance for {@link ReviewProviderImpl#provide(DatabaseApi, RealmClient)}.
 *
 */
public final class ReviewProviderImpl_ProvideFactory implements Factory<ReviewProvider> {

  /**
   * The asserts only take effect when JVM assertions are enabled; otherwise null arguments are
   * stored unchecked.
   */
  public ReviewProviderImpl_ProvideFactory(
      ReviewProviderImpl module, Provider<DatabaseApi> clientProvider, Provider<RealmClient> realmProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override public ReviewProvider get() {
    // On every call both Providers are queried, client first and then realm, before provide runs.
    // Nothing is cached, and a null result fails with the message below.
    return Preconditions.checkNotNull(
        module.provide(clientProvider.get(), realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private final ReviewProviderImpl module;

  private final Provider<DatabaseApi> clientProvider;

  private final Provider<RealmClient> realmProvider;

  public static Factory<ReviewProvider> create(
      ReviewProviderImpl module, Provider<DatabaseApi> clientProvider, Provider<RealmClient> realmProvider) {
    return new ReviewProviderImpl_ProvideFactory(module, clientProvider, realmProvider);
  }

  /** Proxies {@link ReviewProviderImpl#provide(DatabaseApi, RealmClient)}. */
  public static ReviewProvider proxyProvide(ReviewProviderImpl instance, DatabaseApi client, RealmClient realm) {
    // Calls the module directly with caller-supplied clients, skipping both Providers.
    return instance.provide(client, realm);
  }

}
