/*
 * Wraps DeepLinkCommon.provideAndroidParams in Dagger's Factory interface, so the component can
 * get Android link parameters through get() without calling the module directly.
 */
package tech.dravebex.chans.promo_history.injection;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideAndroidParamsFactory
    implements Factory<DynamicLink.AndroidParameters> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideAndroidParamsFactory(DeepLinkCommon module) {
    // Runs only when the JVM has assertions enabled; otherwise a null module is stored and fails
    // later, inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicLink.AndroidParameters get() {
    // Calls the module again on every get(), leaving any reuse to the component's scope; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAndroidParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicLink.AndroidParameters> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvideAndroidParamsFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideAndroidParams()}. */
  public static DynamicLink.AndroidParameters proxyProvideAndroidParams(DeepLinkCommon instance) {
    return instance.provideAndroidParams();
  }
}
