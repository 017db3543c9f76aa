/*
 * Dagger Factory that obtains a GetChannelByDomainSource by calling the module's provideSource
 * with a DatabaseApi taken from its provider on each get().
 */
package tech.dravebex.chans.main.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;

public final class GetChannelByDomainSourceImpl_ProvideSourceFactory
    implements Factory<GetChannelByDomainSource> {
  private final GetChannelByDomainSourceImpl module;
  private final Provider<DatabaseApi> databaseApiProvider;
  
  public GetChannelByDomainSourceImpl_ProvideSourceFactory(
      GetChannelByDomainSourceImpl module, Provider<DatabaseApi> databaseApiProvider) {
    assert module != null;
    this.module = module;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
  }

  @Override
  public GetChannelByDomainSource get() {
    // If provideSource returns null, this throws a NullPointerException carrying the message below
    // instead of passing null on to GetChannelUseCase.
    return Preconditions.checkNotNull(
        module.provideSource(databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetChannelByDomainSource> create(
      GetChannelByDomainSourceImpl module, Provider<DatabaseApi> databaseApiProvider) {
    return new GetChannelByDomainSourceImpl_ProvideSourceFactory(module, databaseApiProvider);
  }

  /** Proxies {@link GetChannelByDomainSourceImpl#provideSource(DatabaseApi)}. */
  public static GetChannelByDomainSource proxyProvideSource(
      GetChannelByDomainSourceImpl instance, DatabaseApi databaseApi) {
    // Bypasses both the provider and the null check, using a DatabaseApi supplied by the caller.
    return instance.provideSource(databaseApi);
  }
}
