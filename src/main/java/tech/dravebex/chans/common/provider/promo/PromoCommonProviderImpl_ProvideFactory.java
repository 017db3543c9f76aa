/*
 * Dagger factory that produces a PromoCommonProvider by calling PromoCommonProviderImpl.provide
 * with a FileClient taken from the injected Provider. Instances come from create, and each get
 * performs the construction.
 */
package tech.dravebex.chans.common.provider.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;

/**
 * A {@link Factory} for creating a single instance for {@link PromoCommonProviderImpl#provide(FileClient)}.
 *
 */
public final class PromoCommonProviderImpl_ProvideFactory implements Factory<PromoCommonProvider> {

  /**
   * The asserts only take effect with JVM assertions enabled; otherwise nulls are accepted here
   * and fail later in get.
   */
  public PromoCommonProviderImpl_ProvideFactory(
      PromoCommonProviderImpl module, Provider<FileClient> fileClientProvider) {
    assert module != null;
    this.module = module;
    assert fileClientProvider != null;
    this.fileClientProvider = fileClientProvider;
  }

  @Override public PromoCommonProvider get() {
    // No instance is cached here, so every call builds a new provider from a freshly fetched
    // FileClient. A null result is rejected with the message below.
    return Preconditions.checkNotNull(
        module.provide(fileClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final PromoCommonProviderImpl module;

  private final Provider<FileClient> fileClientProvider;

  public static Factory<PromoCommonProvider> create(
      PromoCommonProviderImpl module, Provider<FileClient> fileClientProvider) {
    return new PromoCommonProviderImpl_ProvideFactory(module, fileClientProvider);
  }

  /** Proxies {@link PromoCommonProviderImpl#provide(FileClient)}. */
  public static PromoCommonProvider proxyProvide(PromoCommonProviderImpl instance, FileClient fileClient) {
    // Calls the module directly with a caller-supplied FileClient, skipping the Provider.
    return instance.provide(fileClient);
  }

}
