/*
 * Builds a PurchaseProvider for Dagger by calling PurchaseProviderMock.provide. Each get pulls a
 * fresh value from the string, file and in-app client providers and passes them to the module in
 * that order. create wraps the constructor, and proxyProvide calls the module method directly with
 * arguments the caller already holds.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;

public final class PurchaseProviderMock_ProvideFactory implements Factory<PurchaseProvider> {
  private final PurchaseProviderMock module;

  private final Provider<StringClient> stringClientProvider;

  private final Provider<FileClient> fileClientProvider;

  private final Provider<InAppApi> inAppClientProvider;

  public PurchaseProviderMock_ProvideFactory(
      PurchaseProviderMock module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {
    // Java assert statements run only when assertions are enabled, so with them off a null module
    // or provider is stored and fails later, inside get.
    assert module != null;
    this.module = module;
    assert stringClientProvider != null;
    this.stringClientProvider = stringClientProvider;
    assert fileClientProvider != null;
    this.fileClientProvider = fileClientProvider;
    assert inAppClientProvider != null;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PurchaseProvider get() {  
    // Every get calls each provider and the module again, so any reuse of one instance comes from
    // scoping outside this class. A null result makes checkNotNull throw NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        module.provide(
            stringClientProvider.get(), fileClientProvider.get(), inAppClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseProvider> create(
      PurchaseProviderMock module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {  
    return new PurchaseProviderMock_ProvideFactory(
        module, stringClientProvider, fileClientProvider, inAppClientProvider);
  }

  /** Proxies {@link PurchaseProviderMock#provide(StringClient, FileClient, InAppApi)}. */
  public static PurchaseProvider proxyProvide(
      PurchaseProviderMock instance,
      StringClient stringClient,
      FileClient fileClient,
      InAppApi inAppClient) {
    // Unlike get, this skips the providers and the null check, and returns whatever provide
    // returns.
    return instance.provide(stringClient, fileClient, inAppClient);
  }
}
