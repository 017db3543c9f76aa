/*
 * Hands the graph the OkHttpClient from DownloadModule on each get(). It throws a
 * NullPointerException with the given message if the module returns null, while the static proxy
 * skips that check.
 */
package tech.dravebex.chans.common.injection;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DownloadModule module;

  public DownloadModule_ProvideOkHttpClientFactory(DownloadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DownloadModule module) {
    return new DownloadModule_ProvideOkHttpClientFactory(module);
  }

  /** Proxies {@link DownloadModule#provideOkHttpClient()}. */
  public static OkHttpClient proxyProvideOkHttpClient(DownloadModule instance) {
    return instance.provideOkHttpClient();
  }
}
