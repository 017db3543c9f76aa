/*
 * Builds the IOError-variant provider on demand: it holds the module and two Providers, and each
 * get() pulls a RealmClient and a DeepLinkApi and hands them to the module's provide method.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class PromoHistoryProviderIOError_ProvideFactory
        implements Factory<PromoHistoryProvider> {
  private final PromoHistoryProviderIOError module;

  private final Provider<RealmClient> realmClientProvider;

  private final Provider<DeepLinkApi> deepLinkApiProvider;

  public PromoHistoryProviderIOError_ProvideFactory(
          PromoHistoryProviderIOError module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert realmClientProvider != null;
    this.realmClientProvider = realmClientProvider;
    assert deepLinkApiProvider != null;
    this.deepLinkApiProvider = deepLinkApiProvider;
  }

  @Override
  public PromoHistoryProvider get() {
    // Each call fetches fresh dependencies from the Providers and rejects a null result with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
            module.provide(realmClientProvider.get(), deepLinkApiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoHistoryProvider> create(
          PromoHistoryProviderIOError module,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    return new PromoHistoryProviderIOError_ProvideFactory(module, realmClientProvider, deepLinkApiProvider);
  }

  /**
   * Calls provide directly with the caller's arguments, skipping both the Providers and the null
   * check.
   */
  public static PromoHistoryProvider proxyProvide(PromoHistoryProviderIOError instance, RealmClient realmClient, DeepLinkApi deepLinkApi) {
    return instance.provide(realmClient, deepLinkApi);
  }
}
