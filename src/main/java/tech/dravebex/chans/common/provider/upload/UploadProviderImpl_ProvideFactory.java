/*
 * Supplies UploadProvider by passing the UploadApi from its Provider into
 * UploadProviderImpl.provide; create and proxyProvide are static shortcuts to the same call.
 */
package tech.dravebex.chans.common.provider.upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.upload.UploadApi;

public final class UploadProviderImpl_ProvideFactory implements Factory<UploadProvider> {
  private final UploadProviderImpl module;
  private final Provider<UploadApi> uploadClientProvider;

  public UploadProviderImpl_ProvideFactory(
      UploadProviderImpl module, Provider<UploadApi> uploadClientProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get.
    assert module != null;
    this.module = module;
    assert uploadClientProvider != null;
    this.uploadClientProvider = uploadClientProvider;
  }

  @Override
  public UploadProvider get() {
    // Each get resolves uploadClientProvider again and calls provide anew; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(uploadClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadProvider> create(
      UploadProviderImpl module, Provider<UploadApi> uploadClientProvider) {
    return new UploadProviderImpl_ProvideFactory(module, uploadClientProvider);
  }

  /** Proxies {@link UploadProviderImpl#provide(UploadApi)}. */
  public static UploadProvider proxyProvide(UploadProviderImpl instance, UploadApi uploadClient) {
    // Skips the Provider and calls the module directly with an already resolved UploadApi.
    return instance.provide(uploadClient);
  }
}
