/*
 * Builds a SearchResultProvider on demand by calling the module's provide method with a
 * RealmClient and a DatabaseApi taken fresh from the two providers on every get(). The static
 * create method wraps a module and its providers in a factory. proxyProvide instead calls provide
 * directly with objects already in hand, and so skips the null check that get() applies.
 */
package tech.dravebex.chans.search.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * Dagger factory for the real provider; each get() pulls a RealmClient and a DatabaseApi from
 * their providers.
 */
public final class SearchResultProviderImpl_ProvideFactory implements Factory<SearchResultProvider> {
  private final SearchResultProviderImpl module;

  private final Provider<RealmClient> realmProvider;

  private final Provider<DatabaseApi> clientProvider;

  public SearchResultProviderImpl_ProvideFactory(
      SearchResultProviderImpl module,
      Provider<RealmClient> realmProvider,
      Provider<DatabaseApi> clientProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later, in get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public SearchResultProvider get() {
    // A null result from provide becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultProvider> create(
      SearchResultProviderImpl module,
      Provider<RealmClient> realmProvider,
      Provider<DatabaseApi> clientProvider) {
    return new SearchResultProviderImpl_ProvideFactory(module, realmProvider, clientProvider);
  }

  /** Proxies {@link SearchResultProviderImpl#provide(RealmClient, DatabaseApi)}. */
  public static SearchResultProvider proxyProvide(
      SearchResultProviderImpl instance, RealmClient realm, DatabaseApi client) {
    return instance.provide(realm, client);
  }
}
