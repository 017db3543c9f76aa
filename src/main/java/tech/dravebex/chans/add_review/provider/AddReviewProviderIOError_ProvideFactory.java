/*
 * Dagger Factory that gets its AddReviewProvider from an AddReviewProviderIOError module instance.
 */
package tech.dravebex.chans.add_review.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewProviderIOError_ProvideFactory implements Factory<AddReviewProvider> {
  private final AddReviewProviderIOError module;

  public AddReviewProviderIOError_ProvideFactory(final AddReviewProviderIOError module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddReviewProvider get() {
    // Calls provide() on every get(), so each call yields a new provider unless a caller caches
    // it; a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddReviewProvider> create(final AddReviewProviderIOError module) {
    return new AddReviewProviderIOError_ProvideFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static AddReviewProvider proxyProvide(final AddReviewProviderIOError instance) {
    return instance.provide();
  }
}
