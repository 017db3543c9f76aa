/*
 * Creates the 404-variant provider on request: the factory holds the module plus RealmClient and
 * DeepLinkApi Providers, and each get() forwards freshly resolved values to provide.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class PromoHistoryProviderServerError_ProvideFactory
        implements Factory<PromoHistoryProvider> {
  private final PromoHistoryProviderServerError module;

  private final Provider<RealmClient> realmClientProvider;

  private final Provider<DeepLinkApi> deepLinkApiProvider;

  public PromoHistoryProviderServerError_ProvideFactory(
          PromoHistoryProviderServerError module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    // These null checks only fire when the JVM runs with assertions enabled; with them off, a null
    // is kept and breaks get() later.
    assert module != null;
    this.module = module;
    assert realmClientProvider != null;
    this.realmClientProvider = realmClientProvider;
    assert deepLinkApiProvider != null;
    this.deepLinkApiProvider = deepLinkApiProvider;
  }

  @Override
  public PromoHistoryProvider get() {
    // Each call constructs a new provider object via provide; if provide ever returned null, this
    // throws a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
            module.provide(realmClientProvider.get(), deepLinkApiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoHistoryProvider> create(
          PromoHistoryProviderServerError module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    return new PromoHistoryProviderServerError_ProvideFactory(
            module, realmClientProvider, deepLinkApiProvider);
  }

  /**
   * Static shortcut that calls provide with explicit arguments, without Providers or the null
   * check.
   */
  public static PromoHistoryProvider proxyProvide(
          PromoHistoryProviderServerError instance, RealmClient realmClient, DeepLinkApi deepLinkApi) {
    return instance.provide(realmClient, deepLinkApi);
  }
}
