/*
 * Creates the DatabaseApi-backed provider through the module: it keeps the module and three
 * Providers, and get() resolves a DatabaseApi, a RealmClient and a DeepLinkApi in that order
 * before calling provide.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class PromoHistoryProviderImpl_ProvideFactory
        implements Factory<PromoHistoryProvider> {
  private final PromoHistoryProviderImpl module;

  private final Provider<DatabaseApi> clientProvider;

  private final Provider<RealmClient> realmClientProvider;

  private final Provider<DeepLinkApi> deepLinkApiProvider;

  public PromoHistoryProviderImpl_ProvideFactory(
          PromoHistoryProviderImpl module,
          Provider<DatabaseApi> clientProvider,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    // Assertions are checked only with assertions enabled in the JVM; without them a null module
    // or Provider is stored silently and surfaces as a NullPointerException when get() runs.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert realmClientProvider != null;
    this.realmClientProvider = realmClientProvider;
    assert deepLinkApiProvider != null;
    this.deepLinkApiProvider = deepLinkApiProvider;
  }

  @Override
  public PromoHistoryProvider get() {
    // Every call asks each Provider again, so whether instances are reused depends on those
    // Providers; a null from provide is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
            module.provide(clientProvider.get(), realmClientProvider.get(), deepLinkApiProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromoHistoryProvider> create(
          PromoHistoryProviderImpl module,
          Provider<DatabaseApi> clientProvider,
          Provider<RealmClient> realmClientProvider,
          Provider<DeepLinkApi> deepLinkApiProvider) {
    return new PromoHistoryProviderImpl_ProvideFactory(
            module, clientProvider, realmClientProvider, deepLinkApiProvider);
  }

  /**
   * Bypasses the Providers and the null check, calling provide on the given module instance with
   * the supplied arguments.
   */
  public static PromoHistoryProvider proxyProvide(
          PromoHistoryProviderImpl instance, DatabaseApi client, RealmClient realmClient, DeepLinkApi deepLinkApi) {
    return instance.provide(client, realmClient, deepLinkApi);
  }
}
