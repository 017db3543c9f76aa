/*
 * Factory that hands Dagger a BranchLinkSource by pulling each dependency from its Provider and
 * passing them to BranchLinkSourceImpl.provide. The constructor, or create, stores the module and
 * eight providers. get() resolves all of them again on each call, so this class keeps no instance
 * of its own and any reuse comes from whoever wraps it. proxyProvide makes the same provide call
 * with values already in hand.
 */
package tech.dravebex.chans.promo_history.source;

import com.google.firebase.dynamiclinks.DynamicLink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;

public final class BranchLinkSourceImpl_ProvideFactory implements Factory<BranchLinkSource> {
  /**
   * Module whose provide method does the actual construction; every get() call uses this same
   * module.
   */
  private final BranchLinkSourceImpl module;
  /**
   * The three String providers share a type, so only their position tells them apart; they must
   * stay in the order of provide's parameters or the named strings get silently swapped.
   */
  private final Provider<String> branchDeepLinkProvider;
  private final Provider<String> fbDeepLinkDomainProvider;
  private final Provider<String> promotingPostfixProvider;
  private final Provider<DeepLinkApi> deepLinkApiProvider;
  private final Provider<DynamicLink.AndroidParameters> androidParametersProvider;
  private final Provider<DynamicLink.IosParameters> iosParametersProvider;
  private final Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider;
  private final Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider;

  public BranchLinkSourceImpl_ProvideFactory(
      BranchLinkSourceImpl module,
      Provider<String> branchDeepLinkProvider,
      Provider<String> fbDeepLinkDomainProvider,
      Provider<String> promotingPostfixProvider,
      Provider<DeepLinkApi> deepLinkApiProvider,
      Provider<DynamicLink.AndroidParameters> androidParametersProvider,
      Provider<DynamicLink.IosParameters> iosParametersProvider,
      Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider,
      Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later with a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert branchDeepLinkProvider != null;
    this.branchDeepLinkProvider = branchDeepLinkProvider;
    assert fbDeepLinkDomainProvider != null;
    this.fbDeepLinkDomainProvider = fbDeepLinkDomainProvider;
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
   * Each call yields a new anonymous source, because provide constructs one per invocation.
   */
  @Override
  public BranchLinkSource get() {
    // Providers are queried in provide's parameter order. If provide returns null, checkNotNull
    // throws a NullPointerException carrying the message below instead of handing null to the
    // graph.
    return Preconditions.checkNotNull(
        module.provide(
            branchDeepLinkProvider.get(),
            fbDeepLinkDomainProvider.get(),
            promotingPostfixProvider.get(),
            deepLinkApiProvider.get(),
            androidParametersProvider.get(),
            iosParametersProvider.get(),
            navInfoParametersProvider.get(),
            metaTagParametersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<BranchLinkSource> create(
      BranchLinkSourceImpl module,
      Provider<String> branchDeepLinkProvider,
      Provider<String> fbDeepLinkDomainProvider,
      Provider<String> promotingPostfixProvider,
      Provider<DeepLinkApi> deepLinkApiProvider,
      Provider<DynamicLink.AndroidParameters> androidParametersProvider,
      Provider<DynamicLink.IosParameters> iosParametersProvider,
      Provider<DynamicLink.NavigationInfoParameters> navInfoParametersProvider,
      Provider<DynamicLink.SocialMetaTagParameters> metaTagParametersProvider) {
    return new BranchLinkSourceImpl_ProvideFactory(
        module,
        branchDeepLinkProvider,
        fbDeepLinkDomainProvider,
        promotingPostfixProvider,
        deepLinkApiProvider,
        androidParametersProvider,
        iosParametersProvider,
        navInfoParametersProvider,
        metaTagParametersProvider);
  }

  /** Proxies {@link BranchLinkSourceImpl#provide(String, String, String, DeepLinkApi, DynamicLink.AndroidParameters, DynamicLink.IosParameters, DynamicLink.NavigationInfoParameters, DynamicLink.SocialMetaTagParameters)}. */
  public static BranchLinkSource proxyProvide(
      BranchLinkSourceImpl instance,
      String branchDeepLink,
      String fbDeepLinkDomain,
      String promotingPostfix,
      DeepLinkApi deepLinkApi,
      DynamicLink.AndroidParameters androidParameters,
      DynamicLink.IosParameters iosParameters,
      DynamicLink.NavigationInfoParameters navInfoParameters,
      DynamicLink.SocialMetaTagParameters metaTagParameters) {
    // Unlike get(), this skips the providers and the null check and returns whatever provide gives
    // for the supplied values.
    return instance.provide(
        branchDeepLink,
        fbDeepLinkDomain,
        promotingPostfix,
        deepLinkApi,
        androidParameters,
        iosParameters,
        navInfoParameters,
        metaTagParameters);
  }
}
