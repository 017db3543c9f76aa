/*
 * Dagger factory pairing AddChannelProviderTSubsServerError with Providers for DatabaseApi and
 * TelegramApi. get() asks both Providers for an instance on every call and passes them in that
 * order to provide, building a new provider object each time.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderTSubsServerError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderTSubsServerError module;

  private final Provider<DatabaseApi> databaseApiProvider;

  private final Provider<TelegramApi> telegramApiProvider;

  public AddChannelProviderTSubsServerError_ProvideFactory(
      AddChannelProviderTSubsServerError module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider) {
    // Null checks here depend on the JVM assertion flag and do nothing in a run without it.
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
    assert telegramApiProvider != null;
    this.telegramApiProvider = telegramApiProvider;
  }

  @Override
  public AddChannelProvider get() {
    // Preconditions.checkNotNull converts a null from provide into a NullPointerException carrying
    // this text.
    return Preconditions.checkNotNull(
        module.provide(databaseApiProvider.get(), telegramApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(
      AddChannelProviderTSubsServerError module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider) {
    return new AddChannelProviderTSubsServerError_ProvideFactory(
        module, databaseApiProvider, telegramApiProvider);
  }

  /**
   * Calls provide with already resolved APIs, skipping the Providers and the null check.
   */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderTSubsServerError instance,
      DatabaseApi databaseApi,
      TelegramApi telegramApi) {
    return instance.provide(databaseApi, telegramApi);
  }
}
