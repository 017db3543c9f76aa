/*
 * Builds a PurchaseProvider for Dagger by calling PurchaseProviderPurchaseImpl.provide. On each
 * get it pulls a value from all four providers (string, file, in-app and database clients) and
 * passes them in that order. create is a static wrapper around the constructor. proxyProvide calls
 * the module method with arguments the caller already holds, without the providers or the null
 * check.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.strings.StringClient;

public final class PurchaseProviderPurchaseImpl_ProvideFactory
    implements Factory<PurchaseProvider> {
  /**
   * The module instance whose provide method builds each result. It is held for the factory's
   * lifetime.
   */
  private final PurchaseProviderPurchaseImpl module;

  private final Provider<StringClient> stringClientProvider;

  private final Provider<FileClient> fileClientProvider;

  private final Provider<InAppApi> inAppClientProvider;

  /**
   * Supplies the fourth argument to provide, so its get runs on every call to this factory's get.
   */
  private final Provider<DatabaseApi> databaseApiProvider;

  public PurchaseProviderPurchaseImpl_ProvideFactory(
      PurchaseProviderPurchaseImpl module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider,
      Provider<DatabaseApi> databaseApiProvider) {
    // These checks run only with assertions enabled. Otherwise a null argument is stored and fails
    // later, when get dereferences it.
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
    // The argument order must match provide's parameters: string, file, in-app, database. The
    // providers are invoked in that order each time. A null from provide makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(
            stringClientProvider.get(),
            fileClientProvider.get(),
            inAppClientProvider.get(),
            databaseApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseProvider> create(
      PurchaseProviderPurchaseImpl module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider,
      Provider<DatabaseApi> databaseApiProvider) {  
    // Returns a new factory on every call. Nothing is cached here.
    return new PurchaseProviderPurchaseImpl_ProvideFactory(
        module,
        stringClientProvider,
        fileClientProvider,
        inAppClientProvider,
        databaseApiProvider);
  }

  /**
   * Proxies {@link PurchaseProviderPurchaseImpl#provide(StringClient, FileClient, InAppApi,
   * DatabaseApi)}.
   */
  public static PurchaseProvider proxyProvide(
      PurchaseProviderPurchaseImpl instance,
      StringClient stringClient,
      FileClient fileClient,
      InAppApi inAppClient,
      DatabaseApi databaseApi) {
    // Passes the four clients straight through, so a null result is returned rather than rejected.
    return instance.provide(stringClient, fileClient, inAppClient, databaseApi);
  }
}
