/*
 * Builds the AddChannelProvider from AddChannelProviderServerError for Dagger, keeping the module
 * and a DatabaseApi provider and resolving a DatabaseApi on each get() before calling provide.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class AddChannelProviderServerError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderServerError module;

  private final Provider<DatabaseApi> databaseApiProvider;

  public AddChannelProviderServerError_ProvideFactory(
      AddChannelProviderServerError module, Provider<DatabaseApi> databaseApiProvider) {
    // Null arguments are caught here only if assertions are enabled.
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
  }

  @Override
  public AddChannelProvider get() {
    // Throws NullPointerException with this message when provide yields null.
    return Preconditions.checkNotNull(
        module.provide(databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(
      AddChannelProviderServerError module, Provider<DatabaseApi> databaseApiProvider) {
    return new AddChannelProviderServerError_ProvideFactory(module, databaseApiProvider);
  }

  /** Proxies {@link AddChannelProviderServerError#provide(DatabaseApi)}. */
  public static AddChannelProvider proxyProvide(
      AddChannelProviderServerError instance, DatabaseApi databaseApi) {
    // Direct call to provide that bypasses the null check in get().
    return instance.provide(databaseApi);
  }
}
