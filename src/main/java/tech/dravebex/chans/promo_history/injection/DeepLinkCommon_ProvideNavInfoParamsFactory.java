/*
 * Exposes DeepLinkCommon.provideNavInfoParams as Factory<DynamicLink.NavigationInfoParameters>,
 * letting the component supply the forced-redirect navigation settings on request.
 */
package tech.dravebex.chans.promo_history.injection;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideNavInfoParamsFactory
    implements Factory<DynamicLink.NavigationInfoParameters> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideNavInfoParamsFactory(DeepLinkCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicLink.NavigationInfoParameters get() {
    // Asks the module for a new object on every call; a null result becomes a
    // NullPointerException, which keeps the binding non-null.
    return Preconditions.checkNotNull(
        module.provideNavInfoParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicLink.NavigationInfoParameters> create(DeepLinkCommon module) {
    // A static creator the component can call in place of the constructor; it wraps the same
    // module instance that it receives.
    return new DeepLinkCommon_ProvideNavInfoParamsFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideNavInfoParams()}. */
  public static DynamicLink.NavigationInfoParameters proxyProvideNavInfoParams(
      DeepLinkCommon instance) {
    return instance.provideNavInfoParams();
  }
}
