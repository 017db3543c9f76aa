/*
 * Supplies UploadProvider from UploadProviderMock.provide, which needs no dependencies; create and
 * proxyProvide are static shortcuts.
 */
package tech.dravebex.chans.common.provider.upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadProviderMock_ProvideFactory implements Factory<UploadProvider> {
  private final UploadProviderMock module;

  public UploadProviderMock_ProvideFactory(UploadProviderMock module) {
    // This null check applies only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Override
  public UploadProvider get() {
    // Each get calls provide again; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadProvider> create(UploadProviderMock module) {
    return new UploadProviderMock_ProvideFactory(module);
  }

  /** Proxies {@link UploadProviderMock#provide()}. */
  public static UploadProvider proxyProvide(UploadProviderMock instance) {
    return instance.provide();
  }
}
