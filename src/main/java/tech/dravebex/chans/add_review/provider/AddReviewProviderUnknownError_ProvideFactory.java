/*
 * Factory that obtains an AddReviewProvider from an AddReviewProviderUnknownError module, through
 * get() with a null check or directly through proxyProvide.
 */
package tech.dravebex.chans.add_review.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewProviderUnknownError_ProvideFactory implements Factory<AddReviewProvider> {

  private final AddReviewProviderUnknownError module;

  public AddReviewProviderUnknownError_ProvideFactory(AddReviewProviderUnknownError module) {
    // The assert rejects a null module only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  /**
   * Each call invokes provide() again and so yields a new provider; a null result throws
   * NullPointerException with the message below.
   */
  @Override public AddReviewProvider get() {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddReviewProvider> create(AddReviewProviderUnknownError module) {
    return new AddReviewProviderUnknownError_ProvideFactory(module);
  }

  /** Proxies {@link AddReviewProviderUnknownError#provide()}. */
  public static AddReviewProvider proxyProvide(AddReviewProviderUnknownError instance) {
    return instance.provide();
  }
}
