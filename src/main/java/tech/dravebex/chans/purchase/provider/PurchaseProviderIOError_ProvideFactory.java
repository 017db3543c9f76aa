/*
 * Builds PurchaseProvider instances for the Dagger graph from the PurchaseProviderIOError module:
 * it holds a provider for each dependency and, on every get call, resolves them and passes them to
 * the module's provide method.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;

public final class PurchaseProviderIOError_ProvideFactory implements Factory<PurchaseProvider> {
  private final PurchaseProviderIOError module;

  private final Provider<StringClient> stringClientProvider;

  private final Provider<FileClient> fileClientProvider;

  private final Provider<InAppApi> inAppClientProvider;

  public PurchaseProviderIOError_ProvideFactory(
      PurchaseProviderIOError module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null module or
    // provider is stored silently and fails later inside get.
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
    // The factory keeps no instance, so each call produces a new provider object; checkNotNull
    // turns a null from provide into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provide(
            stringClientProvider.get(),
            fileClientProvider.get(),
            inAppClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseProvider> create(
      PurchaseProviderIOError module,
      Provider<StringClient> stringClientProvider,
      Provider<FileClient> fileClientProvider,
      Provider<InAppApi> inAppClientProvider) {
    return new PurchaseProviderIOError_ProvideFactory(
        module, stringClientProvider, fileClientProvider, inAppClientProvider);
  }

  /** Proxies {@link PurchaseProviderIOError#provide(StringClient, FileClient, InAppApi)}. */
  public static PurchaseProvider proxyProvide(
      PurchaseProviderIOError instance,
      StringClient stringClient,
      FileClient fileClient,
      InAppApi inAppClient) {
    // Calls provide directly with already resolved instances, skipping the Provider lookups and
    // the null check done in get.
    return instance.provide(stringClient, fileClient, inAppClient);
  }
}
