/*
 * Adapts DatabaseModule.provideNetworkApi to a Factory. Each get() calls the module again, so
 * caching comes only from the DoubleCheck wrapper in the app component, and a null result becomes
 * a NullPointerException with the shown message.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class DatabaseModule_ProvideNetworkApiFactory implements Factory<DatabaseApi> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideNetworkApiFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseApi get() {
    return Preconditions.checkNotNull(
        module.provideNetworkApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseApi> create(DatabaseModule module) {
    return new DatabaseModule_ProvideNetworkApiFactory(module);
  }

  /** Proxies {@link DatabaseModule#provideNetworkApi()}. */
  public static DatabaseApi proxyProvideNetworkApi(DatabaseModule instance) {
    return instance.provideNetworkApi();
  }
}
