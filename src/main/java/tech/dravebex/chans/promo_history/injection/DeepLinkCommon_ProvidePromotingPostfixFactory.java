/*
 * Wraps DeepLinkCommon.providePromotingPostfix in Factory<String>, so the promotingPostfix string
 * can be injected through the component.
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvidePromotingPostfixFactory implements Factory<String> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvidePromotingPostfixFactory(DeepLinkCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Calls the module on each request and refuses a null result by throwing NullPointerException.
    return Preconditions.checkNotNull(
        module.providePromotingPostfix(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvidePromotingPostfixFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#providePromotingPostfix()}. */
  public static String proxyProvidePromotingPostfix(DeepLinkCommon instance) {
    // Bypasses the null check in get() and returns the module's string exactly as given.
    return instance.providePromotingPostfix();
  }
}
