/*
 * Dagger factory for AddChannelProviderTSubsIOError that holds the module plus Providers for
 * DatabaseApi and TelegramApi. get() resolves both and hands them to provide, and create and
 * proxyProvide offer the same construction from static code.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderTSubsIOError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderTSubsIOError module;

  private final Provider<DatabaseApi> databaseApiProvider;

  private final Provider<TelegramApi> telegramApiProvider;

  public AddChannelProviderTSubsIOError_ProvideFactory(
      AddChannelProviderTSubsIOError module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider) {
    // Each assert checks its argument only when assertions are enabled, so without them a null
    // Provider fails later inside get().
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
    assert telegramApiProvider != null;
    this.telegramApiProvider = telegramApiProvider;
  }

  @Override
  public AddChannelProvider get() {
    // Java evaluates the arguments left to right, so DatabaseApi is resolved before TelegramApi. A
    // null return from provide becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(databaseApiProvider.get(), telegramApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(
      AddChannelProviderTSubsIOError module,
      Provider<DatabaseApi> databaseApiProvider,
      Provider<TelegramApi> telegramApiProvider) {
    return new AddChannelProviderTSubsIOError_ProvideFactory(module, databaseApiProvider, telegramApiProvider);
  }

  public static AddChannelProvider proxyProvide(
      AddChannelProviderTSubsIOError instance, DatabaseApi databaseApi, TelegramApi telegramApi) {
    return instance.provide(databaseApi, telegramApi);
  }
}
