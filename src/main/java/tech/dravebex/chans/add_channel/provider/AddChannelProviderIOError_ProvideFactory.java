/*
 * Builds the AddChannelProvider from AddChannelProviderIOError for Dagger: it holds the module and
 * a DatabaseApi provider, and each get() fetches a DatabaseApi and passes it to the module's
 * provide method.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderIOError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderIOError module;

  private final Provider<DatabaseApi> databaseApiProvider;

  public AddChannelProviderIOError_ProvideFactory(
      AddChannelProviderIOError module, Provider<DatabaseApi> databaseApiProvider) {
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
  }

  @Override
  public AddChannelProvider get() {
    // Throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(
      AddChannelProviderIOError module, Provider<DatabaseApi> databaseApiProvider) {
    return new AddChannelProviderIOError_ProvideFactory(module, databaseApiProvider);
  }

  /** Proxies {@link AddChannelProviderIOError#provide(DatabaseApi)}. */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderIOError instance, DatabaseApi databaseApi) {
    // Calls provide directly, without the null check that get() applies.
    return instance.provide(databaseApi);
  }
}
