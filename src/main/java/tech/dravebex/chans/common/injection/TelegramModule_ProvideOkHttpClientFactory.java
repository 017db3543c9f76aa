/*
 * Hands the graph the OkHttpClient from TelegramModule on each get(). It throws a
 * NullPointerException with the given message if the module returns null, while the static proxy
 * skips that check.
 */
package tech.dravebex.chans.common.injection;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelegramModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final TelegramModule module;

  public TelegramModule_ProvideOkHttpClientFactory(TelegramModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(TelegramModule module) {
    return new TelegramModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link TelegramModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(TelegramModule instance) {
    return instance.provideOkHttpClient();
  }
}
