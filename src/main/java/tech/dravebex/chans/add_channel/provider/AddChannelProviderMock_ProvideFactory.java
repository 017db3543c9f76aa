/*
 * Lets Dagger obtain the AddChannelProvider from AddChannelProviderMock: the module and three
 * client providers are stored at construction, and every get() pulls a DatabaseApi, TelegramApi
 * and DownloadApi and passes them to provide.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderMock_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderMock module;

  private final Provider<DatabaseApi> databaseApiProvider;

  private final Provider<TelegramApi> telegramApiProvider;

  private final Provider<DownloadApi> downloadClientProvider;

  public AddChannelProviderMock_ProvideFactory(
      AddChannelProviderMock module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider,
      Provider<DownloadApi> downloadClientProvider) {
    // Each assert guards against a null argument only when assertions are switched on at runtime.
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
    // A null from provide is refused here with a NullPointerException and this message, because
    // the method is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provide(
            databaseApiProvider.get(),
            telegramApiProvider.get(),
            downloadClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that just forwards to the constructor; the providers are not called yet.
   */
  public static Factory<AddChannelProvider> create(
      AddChannelProviderMock module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider,
      Provider<DownloadApi> downloadClientProvider) {
    return new AddChannelProviderMock_ProvideFactory(
        module, databaseApiProvider, telegramApiProvider, downloadClientProvider);
  }

  /**
   * Proxies {@link AddChannelProviderMock#provide(DatabaseApi, TelegramApi, DownloadApi)}.
   */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderMock instance,
      DatabaseApi databaseApi,
      TelegramApi telegramApi,
      DownloadApi downloadClient) {
    // Invokes provide directly, so unlike get() no null check is applied to the result.
    return instance.provide(databaseApi, telegramApi, downloadClient);
  }
}
