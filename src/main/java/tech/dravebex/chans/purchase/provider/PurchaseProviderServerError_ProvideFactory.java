/*
 * Builds a PurchaseProvider for Dagger by calling PurchaseProviderServerError.provide. On each get
 * it pulls a value from the string, file and in-app client providers and passes them in that
 * order. create wraps the constructor, and proxyProvide calls the module directly with arguments
 * the caller already holds.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;

public final class PurchaseProviderServerError_ProvideFactory
    implements Factory<PurchaseProvider> {
  /**
   * The module instance whose provide method builds each result.
   */
  private final PurchaseProviderServerError module;

  private final Provider<StringClient> stringClientProvider;

  private final Provider<FileClient> fileClientProvider;

  private final Provider<InAppApi> inAppClientProvider;

  public PurchaseProviderServerError_ProvideFactory(
      PurchaseProviderServerError module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise nulls are stored and
    // fail inside get.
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
    // Every call invokes all three providers and the module again. A null result makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(
            stringClientProvider.get(), fileClientProvider.get(), inAppClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseProvider> create(
      PurchaseProviderServerError module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {  
    return new PurchaseProviderServerError_ProvideFactory(
        module, stringClientProvider, fileClientProvider, inAppClientProvider);
  }

  /** Proxies {@link PurchaseProviderServerError#provide(StringClient, FileClient, InAppApi)}. */
  public static PurchaseProvider proxyProvide(
      PurchaseProviderServerError instance,
      StringClient stringClient,
      FileClient fileClient,
      InAppApi inAppClient) {
    // Returns the module's result as is, with no null check.
    return instance.provide(stringClient, fileClient, inAppClient);
  }
}
