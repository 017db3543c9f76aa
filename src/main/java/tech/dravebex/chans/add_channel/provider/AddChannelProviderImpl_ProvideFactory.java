/*
 * Lets Dagger build the AddChannelProvider from AddChannelProviderImpl: it keeps the module plus
 * providers for DatabaseApi, TelegramApi and DownloadApi, and on each get() asks each provider for
 * an instance, in that order, and hands them to provide.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderImpl_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderImpl module;

  private final Provider<DatabaseApi> databaseApiProvider;

  private final Provider<TelegramApi> telegramApiProvider;

  private final Provider<DownloadApi> downloadClientProvider;

  public AddChannelProviderImpl_ProvideFactory(
      AddChannelProviderImpl module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider,
      Provider<DownloadApi> downloadClientProvider) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise a null
    // provider surfaces later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
    assert telegramApiProvider != null;
    this.telegramApiProvider = telegramApiProvider;
    assert downloadClientProvider != null;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public AddChannelProvider get() {
    // provide is not marked @Nullable, so a null result becomes a NullPointerException carrying
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provide(
            databaseApiProvider.get(),
            telegramApiProvider.get(),
            downloadClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the arguments; no client is requested until get() is called.
   */
  public static Factory<AddChannelProvider> create(
      AddChannelProviderImpl module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider,
      Provider<DownloadApi> downloadClientProvider) {
    return new AddChannelProviderImpl_ProvideFactory(
        module, databaseApiProvider, telegramApiProvider, downloadClientProvider);
  }

  /**
   * Proxies {@link AddChannelProviderImpl#provide(DatabaseApi, TelegramApi, DownloadApi)}.
   */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderImpl instance,
      DatabaseApi databaseApi,
      TelegramApi telegramApi,
      DownloadApi downloadClient) {
    // Skips the null check, so callers receive whatever provide returns.
    return instance.provide(databaseApi, telegramApi, downloadClient);
  }
}
