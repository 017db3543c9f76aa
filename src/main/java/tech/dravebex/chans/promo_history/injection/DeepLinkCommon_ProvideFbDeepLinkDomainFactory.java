/*
 * Exposes DeepLinkCommon.provideFbDeepLinkDomain as a Factory<String> that the component calls for
 * the fbDeepLinkDomain string.
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideFbDeepLinkDomainFactory implements Factory<String> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideFbDeepLinkDomainFactory(DeepLinkCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Each call reaches the module afresh; a null value becomes a NullPointerException rather than
    // flowing on to the injected field.
    return Preconditions.checkNotNull(
        module.provideFbDeepLinkDomain(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static creator is the entry point the component uses, and it is equivalent to the public
   * constructor.
   */
  public static Factory<String> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvideFbDeepLinkDomainFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideFbDeepLinkDomain()}. */
  public static String proxyProvideFbDeepLinkDomain(DeepLinkCommon instance) {
    return instance.provideFbDeepLinkDomain();
  }
}
