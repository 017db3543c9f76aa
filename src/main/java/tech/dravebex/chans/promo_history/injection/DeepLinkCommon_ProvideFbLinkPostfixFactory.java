/*
 * Turns DeepLinkCommon.provideFbLinkPostfix into a Factory<String>, so the fbLinkPostfix value can
 * be obtained through get().
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideFbLinkPostfixFactory implements Factory<String> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideFbLinkPostfixFactory(DeepLinkCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Delegates to the module on every call and converts a null result into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideFbLinkPostfix(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvideFbLinkPostfixFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideFbLinkPostfix()}. */
  public static String proxyProvideFbLinkPostfix(DeepLinkCommon instance) {
    // Calls the module directly, without the non-null check that get() applies.
    return instance.provideFbLinkPostfix();
  }
}
