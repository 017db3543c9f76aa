/*
 * Produces the RuntimeException-variant provider when asked: the factory stores the module and the
 * RealmClient and DeepLinkApi Providers, resolving both on each get() and passing them to provide.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class PromoHistoryProviderUnknownError_ProvideFactory
        implements Factory<PromoHistoryProvider> {
  private final PromoHistoryProviderUnknownError module;

  private final Provider<RealmClient> realmClientProvider;

  private final Provider<DeepLinkApi> deepLinkApiProvider;

  public PromoHistoryProviderUnknownError_ProvideFactory(
          PromoHistoryProviderUnknownError module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    // The asserts guard against null only when assertions are enabled; otherwise the null is
    // stored and causes a NullPointerException once get() is called.
    assert module != null;
    this.module = module;
    assert realmClientProvider != null;
    this.realmClientProvider = realmClientProvider;
    assert deepLinkApiProvider != null;
    this.deepLinkApiProvider = deepLinkApiProvider;
  }

  @Override
  public PromoHistoryProvider get() {
    // Each get() yields a new provider from provide; a null return is turned into a
    // NullPointerException with the text shown.
    return Preconditions.checkNotNull(
            module.provide(realmClientProvider.get(), deepLinkApiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoHistoryProvider> create(
          PromoHistoryProviderUnknownError module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    return new PromoHistoryProviderUnknownError_ProvideFactory(module, realmClientProvider, deepLinkApiProvider);
  }

  /**
   * Calls provide on the given module directly, with no Provider lookup and no null check.
   */
  public static PromoHistoryProvider proxyProvide(PromoHistoryProviderUnknownError instance, RealmClient realmClient, DeepLinkApi deepLinkApi) {
    return instance.provide(realmClient, deepLinkApi);
  }
}
