/*
 * Wraps DeepLinkCommon.provideIosParams in Factory<DynamicLink.IosParameters>, so the component
 * can hand iOS link parameters to whatever injects them.
 */
package tech.dravebex.chans.promo_history.injection;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideIosParamsFactory
    implements Factory<DynamicLink.IosParameters> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideIosParamsFactory(DeepLinkCommon module) {
    // Checked only when assertions are on; with them off, a null module surfaces later as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicLink.IosParameters get() {
    // The module method builds a new IosParameters on each call here; the scope, not this factory,
    // decides whether that object is reused.
    return Preconditions.checkNotNull(
        module.provideIosParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicLink.IosParameters> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvideIosParamsFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideIosParams()}. */
  public static DynamicLink.IosParameters proxyProvideIosParams(DeepLinkCommon instance) {
    return instance.provideIosParams();
  }
}
