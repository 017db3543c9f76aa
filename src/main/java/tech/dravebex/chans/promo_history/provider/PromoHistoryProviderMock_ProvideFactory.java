/*
 * Builds the fixed-count provider variant: the factory stores the module with RealmClient and
 * DeepLinkApi Providers, and each get() resolves both and passes them to the module's provide.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class PromoHistoryProviderMock_ProvideFactory
        implements Factory<PromoHistoryProvider> {
  private final PromoHistoryProviderMock module;

  private final Provider<RealmClient> realmClientProvider;

  private final Provider<DeepLinkApi> deepLinkApiProvider;

  public PromoHistoryProviderMock_ProvideFactory(
          PromoHistoryProviderMock module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    // Null arguments are rejected here only when assertions are enabled; otherwise they pass and
    // fail later when get() dereferences them.
    assert module != null;
    this.module = module;
    assert realmClientProvider != null;
    this.realmClientProvider = realmClientProvider;
    assert deepLinkApiProvider != null;
    this.deepLinkApiProvider = deepLinkApiProvider;
  }

  @Override
  public PromoHistoryProvider get() {
    // provide is called on every get() and produces a new anonymous provider each time; a null
    // result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provide(realmClientProvider.get(), deepLinkApiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoHistoryProvider> create(
          PromoHistoryProviderMock module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    return new PromoHistoryProviderMock_ProvideFactory(module, realmClientProvider, deepLinkApiProvider);
  }

  /**
   * Direct call path that skips the Providers and the null check.
   */
  public static PromoHistoryProvider proxyProvide(PromoHistoryProviderMock instance, RealmClient realmClient, DeepLinkApi deepLinkApi) {
    return instance.provide(realmClient, deepLinkApi);
  }
}
