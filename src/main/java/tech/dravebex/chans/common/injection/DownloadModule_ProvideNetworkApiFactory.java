/*
 * Connects an OkHttpClient provider to DownloadModule.provideNetworkApi. Each get() pulls a client
 * from the provider and builds a new Retrofit service, so whether instances are shared depends on
 * the wrappers around this factory and its provider. A null service becomes a
 * NullPointerException.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.dravebex.chans.common.clients.network.DownloadApi;

public final class DownloadModule_ProvideNetworkApiFactory implements Factory<DownloadApi> {
  private final DownloadModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloadModule_ProvideNetworkApiFactory(
      DownloadModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    // The client is held as a provider, not an instance, so it is fetched only when get() runs.
    // The asserts check the arguments only when assertions are enabled.
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadApi get() {
    return Preconditions.checkNotNull(
        module.provideNetworkApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadApi> create(
      DownloadModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadModule_ProvideNetworkApiFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link DownloadModule#provideNetworkApi(OkHttpClient)}. */
  public static DownloadApi proxyProvideNetworkApi(DownloadModule instance, OkHttpClient okHttpClient) {
    return instance.provideNetworkApi(okHttpClient);
  }
}
