/*
 * Dagger factory that turns AddChannelProviderTChatServerError.provide into a Factory. Each get()
 * fetches a DatabaseApi from its Provider and builds a new provider object, since nothing here
 * caches the result.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderTChatServerError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderTChatServerError module;

  private final Provider<DatabaseApi> databaseApiProvider;

  public AddChannelProviderTChatServerError_ProvideFactory(
      AddChannelProviderTChatServerError module, Provider<DatabaseApi> databaseApiProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
  }

  @Override
  public AddChannelProvider get() {
    // checkNotNull throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(
      AddChannelProviderTChatServerError module, Provider<DatabaseApi> databaseApiProvider) {
    return new AddChannelProviderTChatServerError_ProvideFactory(module, databaseApiProvider);
  }

  /**
   * Static entry that calls provide with an already resolved DatabaseApi, bypassing both the
   * Provider and the null check.
   */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderTChatServerError instance, DatabaseApi databaseApi) {
    return instance.provide(databaseApi);
  }
}
