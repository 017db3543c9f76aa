/*
 * Wraps LocalModule.providerMultipartConverter as a Factory with no dependencies. Each get()
 * returns a new MultipartConverter, a null is rejected with a NullPointerException, and the app
 * component's DoubleCheck keeps a single instance.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.network.retrofit.MultipartConverter;

public final class LocalModule_ProviderMultipartConverterFactory implements Factory<MultipartConverter> {
  private final LocalModule module;

  public LocalModule_ProviderMultipartConverterFactory(LocalModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MultipartConverter get() {
    return Preconditions.checkNotNull(
        module.providerMultipartConverter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultipartConverter> create(LocalModule module) {
    return new LocalModule_ProviderMultipartConverterFactory(module);
  }

  /** Proxies {@link LocalModule#providerMultipartConverter()}. */
  public static MultipartConverter proxyProviderMultipartConverter(LocalModule instance) {
    return instance.providerMultipartConverter();
  }
}
