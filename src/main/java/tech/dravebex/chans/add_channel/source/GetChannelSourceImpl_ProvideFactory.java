/*
 * Dagger factory that produces a GetChannelSource by taking the two API clients from their
 * providers and handing them to the module's provide method. create wires the module and providers
 * together once. Each later get call asks both providers again and calls the module again.
 * proxyProvide calls the module directly with ready-made clients and skips the providers.
 */
package tech.dravebex.chans.add_channel.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;

public final class GetChannelSourceImpl_ProvideFactory implements Factory<GetChannelSource> {
  private final GetChannelSourceImpl module;

  private final Provider<TelegramApi> telegramApiProvider;

  private final Provider<DownloadApi> downloadClientProvider;

  public GetChannelSourceImpl_ProvideFactory(
      GetChannelSourceImpl module,
      Provider<TelegramApi> telegramApiProvider,
      Provider<DownloadApi> downloadClientProvider) {
    // These asserts run only when the JVM has assertions enabled; without that, a null argument is
    // stored and fails later in get.
    assert module != null;
    this.module = module;
    assert telegramApiProvider != null;
    this.telegramApiProvider = telegramApiProvider;
    assert downloadClientProvider != null;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public GetChannelSource get() {
    // A null result from the module becomes a NullPointerException with this message instead of
    // being passed into the graph.
    return Preconditions.checkNotNull(
        module.provide(telegramApiProvider.get(), downloadClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetChannelSource> create(
      GetChannelSourceImpl module,
      Provider<TelegramApi> telegramApiProvider,
      Provider<DownloadApi> downloadClientProvider) {
    return new GetChannelSourceImpl_ProvideFactory(
        module, telegramApiProvider, downloadClientProvider);
  }

  /** Proxies {@link GetChannelSourceImpl#provide(TelegramApi, DownloadApi)}. */
  public static GetChannelSource proxyProvide(
      GetChannelSourceImpl instance, TelegramApi telegramApi, DownloadApi downloadClient) {
    return instance.provide(telegramApi, downloadClient);
  }
}
