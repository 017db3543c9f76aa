/*
 * Builds PurchaseProvider instances for the Dagger graph from the PurchaseProviderImpl module,
 * holding one provider per dependency, including DatabaseApi, and resolving all four only when get
 * is called.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.strings.StringClient;

public final class PurchaseProviderImpl_ProvideFactory implements Factory<PurchaseProvider> {
  private final PurchaseProviderImpl module;

  private final Provider<StringClient> stringClientProvider;

  private final Provider<FileClient> fileClientProvider;

  private final Provider<InAppApi> inAppClientProvider;

  private final Provider<DatabaseApi> databaseApiProvider;

  public PurchaseProviderImpl_ProvideFactory(
      PurchaseProviderImpl module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider,
      Provider<DatabaseApi> databaseApiProvider) {
    // Null checks here depend on assertions being enabled in the JVM; with them off, a null
    // argument is stored and only surfaces as a failure in get.
    assert module != null;
    this.module = module;
    assert stringClientProvider != null;
    this.stringClientProvider = stringClientProvider;
    assert fileClientProvider != null;
    this.fileClientProvider = fileClientProvider;
    assert inAppClientProvider != null;
    this.inAppClientProvider = inAppClientProvider;
    assert databaseApiProvider != null;
    this.databaseApiProvider = databaseApiProvider;
  }

  @Override
  public PurchaseProvider get() {
    // Dependencies are fetched in constructor order on every call, and since the factory caches
    // nothing each call returns a new provider object; a null result from provide becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provide(
            stringClientProvider.get(),
            fileClientProvider.get(),
            inAppClientProvider.get(),
            databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as
   * Factory<PurchaseProvider>.
   */
  public static Factory<PurchaseProvider> create(
      PurchaseProviderImpl module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider,
      Provider<DatabaseApi> databaseApiProvider) {
    return new PurchaseProviderImpl_ProvideFactory(
        module,
        stringClientProvider,
        fileClientProvider,
        inAppClientProvider,
        databaseApiProvider);
  }

  /**
   * Proxies {@link PurchaseProviderImpl#provide(StringClient, FileClient, InAppApi, DatabaseApi)}.
   */
  public static PurchaseProvider proxyProvide(
      PurchaseProviderImpl instance,
      StringClient stringClient,
      FileClient fileClient,
      InAppApi inAppClient,
      DatabaseApi databaseApi) {
    // Invokes provide on the given module with already resolved instances, without the null check
    // that get applies.
    return instance.provide(stringClient, fileClient, inAppClient, databaseApi);
  }
}
