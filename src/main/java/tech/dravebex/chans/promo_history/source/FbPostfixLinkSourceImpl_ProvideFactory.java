/*
 * Supplies an FbPostfixLinkSource by fetching nine values from their providers and passing them,
 * in a fixed order, to the module's provide method. The constructor and the static create method
 * only store the module and the providers, so nothing is fetched until get runs. proxyProvide
 * calls the same module method with values the caller already holds, and skips both the providers
 * and the null check on the result.
 */
package tech.dravebex.chans.promo_history.source;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;

public final class FbPostfixLinkSourceImpl_ProvideFactory implements Factory<FbPostfixLinkSource> {
  /**
   * The get method and its module argument always call provide on this one instance.
   */
  private final FbPostfixLinkSourceImpl module;

  /**
   * All four String providers share the same type, so only their position in the constructor and
   * in create tells them apart; swapping two of them still compiles but passes the wrong string to
   * provide.
   */
  private final Provider<String> fbDeepLinkDomainProvider;

  private final Provider<String> githubDeepLinkProvider;

  private final Provider<String> fbLinkPostfixProvider;

  private final Provider<String> promotingPostfixProvider;

  private final Provider<DeepLinkApi> deepLinkApiProvider;

  private final Provider<DynamicLink.AndroidParameters> androidParametersProvider;

  private final Provider<DynamicLink.IosParameters> iosParametersProvider;

  private final Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider;

  private final Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider;

  public FbPostfixLinkSourceImpl_ProvideFactory(
      FbPostfixLinkSourceImpl module,
      Provider<String> fbDeepLinkDomainProvider,
      Provider<String> githubDeepLinkProvider,
      Provider<String> fbLinkPostfixProvider,
      Provider<String> promotingPostfixProvider,
      Provider<DeepLinkApi> deepLinkApiProvider,
      Provider<DynamicLink.AndroidParameters> androidParametersProvider,
      Provider<DynamicLink.IosParameters> iosParametersProvider,
      Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider,
      Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // silently and fails with a NullPointerException only when get calls it.
    assert module != null;
    this.module = module;
    assert fbDeepLinkDomainProvider != null;
    this.fbDeepLinkDomainProvider = fbDeepLinkDomainProvider;
    assert githubDeepLinkProvider != null;
    this.githubDeepLinkProvider = githubDeepLinkProvider;
    assert fbLinkPostfixProvider != null;
    this.fbLinkPostfixProvider = fbLinkPostfixProvider;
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

  @Override
  public FbPostfixLinkSource get() {  
    // Each call asks every provider again, so whether inputs are shared between calls depends on
    // those providers, not on this factory. If provide returns null, checkNotNull throws a
    // NullPointerException with the given message, so a consumer never receives null from this
    // path.
    return Preconditions.checkNotNull(
        module.provide(
            fbDeepLinkDomainProvider.get(),
            githubDeepLinkProvider.get(),
            fbLinkPostfixProvider.get(),
            promotingPostfixProvider.get(),
            deepLinkApiProvider.get(),
            androidParametersProvider.get(),
            iosParametersProvider.get(),
            navInfoParametersProvider.get(),
            metaTagParametersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<FbPostfixLinkSource> create(
      FbPostfixLinkSourceImpl module,
      Provider<String> fbDeepLinkDomainProvider,
      Provider<String> githubDeepLinkProvider,
      Provider<String> fbLinkPostfixProvider,
      Provider<String> promotingPostfixProvider,
      Provider<DeepLinkApi> deepLinkApiProvider,
      Provider<DynamicLink.AndroidParameters> androidParametersProvider,
      Provider<DynamicLink.IosParameters> iosParametersProvider,
      Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider,
      Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider) {  
    return new FbPostfixLinkSourceImpl_ProvideFactory(
        module,
        fbDeepLinkDomainProvider,
        githubDeepLinkProvider,
        fbLinkPostfixProvider,
        promotingPostfixProvider,
        deepLinkApiProvider,
        androidParametersProvider,
        iosParametersProvider,
        navInfoParametersProvider,
        metaTagParametersProvider);
  }

  /**
   * Proxies {@link FbPostfixLinkSourceImpl#provide(String, String, String, String, DeepLinkApi, DynamicLink.AndroidParameters, DynamicLink.IosParameters, DynamicLink.NavigationInfoParameters, DynamicLink.SocialMetaTagParameters)}
   */
  public static FbPostfixLinkSource proxyProvide(
      FbPostfixLinkSourceImpl instance,
      String fbDeepLinkDomain,
      String githubDeepLink,
      String fbLinkPostfix,
      String promotingPostfix,
      DeepLinkApi deepLinkApi,
      DynamicLink.AndroidParameters androidParameters,
      DynamicLink.IosParameters iosParameters,
      DynamicLink.NavigationInfoParameters navInfoParameters,
      DynamicLink.SocialMetaTagParameters metaTagParameters) {  
    // Unlike get, this path does not check the result for null, so a null from provide reaches the
    // caller unchanged.
    return instance.provide(
        fbDeepLinkDomain,
        githubDeepLink,
        fbLinkPostfix,
        promotingPostfix,
        deepLinkApi,
        androidParameters,
        iosParameters,
        navInfoParameters,
        metaTagParameters);
  }
}
