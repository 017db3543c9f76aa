/*
 * Dagger factory for the AddChannelProviderTChatIOError binding. get() pulls a DatabaseApi from
 * the injected Provider and passes it to the module's provide method. It rejects a null result
 * with a NullPointerException carrying the shown message.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderTChatIOError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderTChatIOError module;

  private final Provider<DatabaseApi> databaseApiProvider;

  public AddChannelProviderTChatIOError_ProvideFactory(
      AddChannelProviderTChatIOError module, Provider<DatabaseApi> databaseApiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
  }

  @Override
  public AddChannelProvider get() {
    return Preconditions.checkNotNull(
        module.provide(databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(
      AddChannelProviderTChatIOError module, Provider<DatabaseApi> databaseApiProvider) {
    return new AddChannelProviderTChatIOError_ProvideFactory(module, databaseApiProvider);
  }

  /**
   * Calls provide directly with a ready DatabaseApi, skipping the Provider lookup and the null
   * check in get().
   */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderTChatIOError instance, DatabaseApi databaseApi) {
    return instance.provide(databaseApi);
  }
}
