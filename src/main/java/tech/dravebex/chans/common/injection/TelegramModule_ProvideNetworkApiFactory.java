/*
 * Supplies the TelegramApi by giving TelegramModule an OkHttpClient and a Gson pulled from their
 * providers, then rejects a null result. The static proxy takes both values directly and skips
 * that check.
 */
package tech.dravebex.chans.common.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.dravebex.chans.common.clients.network.TelegramApi;

public final class TelegramModule_ProvideNetworkApiFactory implements Factory<TelegramApi> {
  private final TelegramModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public TelegramModule_ProvideNetworkApiFactory(
      TelegramModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TelegramApi get() {
    // Both providers are asked on every get(), so the client and the Gson are shared between calls
    // only if those providers return the same instance.
    return Preconditions.checkNotNull(
        module.provideNetworkApi(okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelegramApi> create(
      TelegramModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new TelegramModule_ProvideNetworkApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link TelegramModule#provideNetworkApi(OkHttpClient, Gson)}. */
  public static TelegramApi proxyProvideNetworkApi(
      TelegramModule instance, OkHttpClient okHttpClient, Gson gson) {
    return instance.provideNetworkApi(okHttpClient, gson);
  }
}
