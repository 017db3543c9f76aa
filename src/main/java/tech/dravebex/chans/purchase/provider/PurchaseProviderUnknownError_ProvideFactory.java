/*
 * Creates PurchaseProvider instances by pulling one StringClient, FileClient and InAppApi from the
 * given providers and passing them to the module's provide method. Both construction routes, the
 * constructor and create, keep the same four references.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;

public final class PurchaseProviderUnknownError_ProvideFactory
    implements Factory<PurchaseProvider> {
  private final PurchaseProviderUnknownError module;

  private final Provider<StringClient> stringClientProvider;

  private final Provider<FileClient> fileClientProvider;

  private final Provider<InAppApi> inAppClientProvider;

  public PurchaseProviderUnknownError_ProvideFactory(
      PurchaseProviderUnknownError module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later inside get.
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
    // Each call asks every provider again and runs provide again, so this class caches nothing. A
    // null from provide becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provide(
            stringClientProvider.get(), fileClientProvider.get(), inAppClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a caller can hold the Factory interface without naming this class.
   */
  public static Factory<PurchaseProvider> create(
      PurchaseProviderUnknownError module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {
    return new PurchaseProviderUnknownError_ProvideFactory(
        module, stringClientProvider, fileClientProvider, inAppClientProvider);
  }

  /** Proxies {@link PurchaseProviderUnknownError#provide(StringClient, FileClient, InAppApi)}. */
  public static PurchaseProvider proxyProvide(
      PurchaseProviderUnknownError instance,
      StringClient stringClient,
      FileClient fileClient,
      InAppApi inAppClient) {
    // Unlike get, this skips the null check and returns whatever provide yields.
    return instance.provide(stringClient, fileClient, inAppClient);
  }
}
