/*
 * Builds DeepLinkUseCase objects by fetching the three link sources from their providers and
 * passing them to its injected constructor in the order Branch, plain Fb, then postfix Fb.
 */
package tech.dravebex.chans.promo_history.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.promo_history.source.BranchLinkSource;
import tech.dravebex.chans.promo_history.source.FbLinkSource;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSource;

public final class DeepLinkUseCase_Factory implements Factory<DeepLinkUseCase> {
  private final Provider<BranchLinkSource> branchLinkSourceProvider;

  private final Provider<FbLinkSource> fbLinkSourceProvider;

  private final Provider<FbPostfixLinkSource> fbPostfixLinkSourceProvider;

  public DeepLinkUseCase_Factory(
      Provider<BranchLinkSource> branchLinkSourceProvider,
      Provider<FbLinkSource> fbLinkSourceProvider,
      Provider<FbPostfixLinkSource> fbPostfixLinkSourceProvider) {  
    // These asserts check for null only when JVM assertions are enabled; with them off, a null
    // provider fails later inside get.
    assert branchLinkSourceProvider != null;
    this.branchLinkSourceProvider = branchLinkSourceProvider;
    assert fbLinkSourceProvider != null;
    this.fbLinkSourceProvider = fbLinkSourceProvider;
    assert fbPostfixLinkSourceProvider != null;
    this.fbPostfixLinkSourceProvider = fbPostfixLinkSourceProvider;
  }

  @Override
  public DeepLinkUseCase get() {  
    // This factory keeps no instance: each call fetches fresh values from all three providers and
    // constructs a new DeepLinkUseCase.
    return new DeepLinkUseCase(
        branchLinkSourceProvider.get(),
        fbLinkSourceProvider.get(),
        fbPostfixLinkSourceProvider.get());
  }

  /**
   * Same as calling the constructor directly, returned as the Factory interface.
   */
  public static Factory<DeepLinkUseCase> create(
      Provider<BranchLinkSource> branchLinkSourceProvider,
      Provider<FbLinkSource> fbLinkSourceProvider,
      Provider<FbPostfixLinkSource> fbPostfixLinkSourceProvider) {  
    return new DeepLinkUseCase_Factory(
        branchLinkSourceProvider, fbLinkSourceProvider, fbPostfixLinkSourceProvider);
  }
}
