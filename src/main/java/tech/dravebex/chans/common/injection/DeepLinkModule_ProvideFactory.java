/*
 * Wraps DeepLinkModule.provide() as a Factory whose every get() creates a new client; only the
 * DoubleCheck wrapper in the app component caches it. A null from the module becomes a
 * NullPointerException.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;

public final class DeepLinkModule_ProvideFactory implements Factory<DeepLinkApi> {
  private final DeepLinkModule module;

  public DeepLinkModule_ProvideFactory(DeepLinkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeepLinkApi get() {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeepLinkApi> create(DeepLinkModule module) {
    return new DeepLinkModule_ProvideFactory(module);
  }

  /** Proxies {@link DeepLinkModule#provide()}. */
  public static DeepLinkApi proxyProvide(DeepLinkModule instance) {
    return instance.provide();
  }
}
