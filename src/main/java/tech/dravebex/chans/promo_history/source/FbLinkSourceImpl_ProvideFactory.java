/*
 * Factory that supplies an FbLinkSource by reading each dependency from its Provider and calling
 * FbLinkSourceImpl.provide with them. The module and eight providers are fixed at construction, or
 * through create. Every get() resolves them again and returns what provide builds, keeping no
 * cached instance itself. proxyProvide makes the same provide call from plain values.
 */
package tech.dravebex.chans.promo_history.source;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;

public final class FbLinkSourceImpl_ProvideFactory implements Factory<FbLinkSource> {
  /**
   * Module whose provide method builds each source; it is shared across all get() calls.
   */
  private final FbLinkSourceImpl module;
  /**
   * The fbDeepLinkDomain, githubDeepLink and promotingPostfix providers are all Provider<String>,
   * so their position alone keeps them straight and must match provide's parameter order.
   */
  private final Provider<String> fbDeepLinkDomainProvider;
  private final Provider<String> githubDeepLinkProvider;
  private final Provider<String> promotingPostfixProvider;
  private final Provider<DeepLinkApi> deepLinkApiProvider;
  private final Provider<DynamicLink.AndroidParameters> androidParametersProvider;
  private final Provider<DynamicLink.IosParameters> iosParametersProvider;
  private final Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider;
  private final Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider;

  public FbLinkSourceImpl_ProvideFactory(
      FbLinkSourceImpl module,
      Provider<String> fbDeepLinkDomainProvider,
      Provider<String> githubDeepLinkProvider,
      Provider<String> promotingPostfixProvider,
      Provider<DeepLinkApi> deepLinkApiProvider,
      Provider<DynamicLink.AndroidParameters> androidParametersProvider,
      Provider<DynamicLink.IosParameters> iosParametersProvider,
      Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider,
      Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider) {
    // Asserts are checked only with assertions enabled. Without them a null provider is accepted
    // here and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert fbDeepLinkDomainProvider != null;
    this.fbDeepLinkDomainProvider = fbDeepLinkDomainProvider;
    assert githubDeepLinkProvider != null;
    this.githubDeepLinkProvider = githubDeepLinkProvider;
    assert promotingPostfixProvider != null;
    this.promotingPostfixProvider = promotingPostfixProvider;
    assert deepLinkApiProvider != null;
    this.deepLinkApiProvider = deepLinkApiProvider;
    assert androidParametersProvider != null;
    this.androidParametersProvider = androidParametersProvider;
    assert iosParametersProvider != null;
    this.iosParametersProvider = iosParametersProvider;
    assert navInfoParametersProvider != null;
    this.navInfoParametersProvider = navInfoParametersProvider;
    assert metaTagParametersProvider != null;
    this.metaTagParametersProvider = metaTagParametersProvider;
  }

  /**
   * Returns a fresh anonymous FbLinkSource per call, since provide creates a new one each time.
   */
  @Override
  public FbLinkSource get() {
    // Providers are read in provide's parameter order. A null from provide makes checkNotNull
    // throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provide(
            fbDeepLinkDomainProvider.get(),
            githubDeepLinkProvider.get(),
            promotingPostfixProvider.get(),
            deepLinkApiProvider.get(),
            androidParametersProvider.get(),
            iosParametersProvider.get(),
            navInfoParametersProvider.get(),
            metaTagParametersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<FbLinkSource> create(
      FbLinkSourceImpl module,
      Provider<String> fbDeepLinkDomainProvider,
      Provider<String> githubDeepLinkProvider,
      Provider<String> promotingPostfixProvider,
      Provider<DeepLinkApi> deepLinkApiProvider,
      Provider<DynamicLink.AndroidParameters> androidParametersProvider,
      Provider<DynamicLink.IosParameters> iosParametersProvider,
      Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider,
      Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider) {
    return new FbLinkSourceImpl_ProvideFactory(
        module,
        fbDeepLinkDomainProvider,
        githubDeepLinkProvider,
        promotingPostfixProvider,
        deepLinkApiProvider,
        androidParametersProvider,
        iosParametersProvider,
        navInfoParametersProvider,
        metaTagParametersProvider);
  }

  /** Proxies {@link FbLinkSourceImpl#provide(String, String, String, DeepLinkApi, DynamicLink.AndroidParameters, DynamicLink.IosParameters, DynamicLink.NavigationInfoParameters, DynamicLink.SocialMetaTagParameters)}. */
  public static FbLinkSource proxyProvide(
      FbLinkSourceImpl instance,
      String fbDeepLinkDomain,
      String githubDeepLink,
      String promotingPostfix,
      DeepLinkApi deepLinkApi,
      DynamicLink.AndroidParameters androidParameters,
      DynamicLink.IosParameters iosParameters,
      DynamicLink.NavigationInfoParameters navInfoParameters,
      DynamicLink.SocialMetaTagParameters metaTagParameters) {
    // Bypasses the providers and the null check of get(), returning provide's result for the given
    // values as is.
    return instance.provide(
        fbDeepLinkDomain,
        githubDeepLink,
        promotingPostfix,
        deepLinkApi,
        androidParameters,
        iosParameters,
        navInfoParameters,
        metaTagParameters);
  }
}
