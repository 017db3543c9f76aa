/*
 * Bridges DeepLinkCommon.provideGithubDeepLink to Factory<String>, so the component can supply the
 * githubDeepLink string wherever it is injected.
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideGithubDeepLinkFactory implements Factory<String> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideGithubDeepLinkFactory(DeepLinkCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // A fresh module call on every get(); a null string stops here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGithubDeepLink(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvideGithubDeepLinkFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideGithubDeepLink()}. */
  public static String proxyProvideGithubDeepLink(DeepLinkCommon instance) {
    // A direct pass-through that skips the null check performed in get().
    return instance.provideGithubDeepLink();
  }
}
