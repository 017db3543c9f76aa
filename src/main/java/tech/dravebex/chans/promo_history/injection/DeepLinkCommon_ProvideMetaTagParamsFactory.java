/*
 * Adapts DeepLinkCommon.provideMetaTagParams to Factory<DynamicLink.SocialMetaTagParameters>, so
 * the component can supply the social preview title, description and image for links.
 */
package tech.dravebex.chans.promo_history.injection;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCommon_ProvideMetaTagParamsFactory
    implements Factory<DynamicLink.SocialMetaTagParameters> {
  private final DeepLinkCommon module;

  public DeepLinkCommon_ProvideMetaTagParamsFactory(DeepLinkCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicLink.SocialMetaTagParameters get() {
    // Every get() rebuilds the parameters through the module, and a null result raises
    // NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(
        module.provideMetaTagParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicLink.SocialMetaTagParameters> create(DeepLinkCommon module) {
    return new DeepLinkCommon_ProvideMetaTagParamsFactory(module);
  }

  /** Proxies {@link DeepLinkCommon#provideMetaTagParams()}. */
  public static DynamicLink.SocialMetaTagParameters proxyProvideMetaTagParams(
      DeepLinkCommon instance) {
    // Returns the module's result unchecked, so a null would reach the caller here even though
    // get() would reject it.
    return instance.provideMetaTagParams();
  }
}
