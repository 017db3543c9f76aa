/*
 * Dagger factory that builds AddReviewUseCase from four injected providers. create wraps the
 * providers once. Each get call then pulls a value from every provider and passes them to the
 * constructor in its parameter order.
 */
package tech.dravebex.chans.add_review;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.add_review.provider.AddReviewProvider;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;

public final class AddReviewUseCase_Factory implements Factory<AddReviewUseCase> {
  private final Provider<AddReviewProvider> addReviewProvider;
  private final Provider<FileProvider> fileProvider;
  private final Provider<ReviewProvider> reviewProvider;
  private final Provider<LocaleProvider> localeProvider;

  public AddReviewUseCase_Factory(
      Provider<AddReviewProvider> addReviewProvider,
      Provider<FileProvider> fileProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<LocaleProvider> localeProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted and fails later in get.
    assert addReviewProvider != null;
    this.addReviewProvider = addReviewProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert reviewProvider != null;
    this.reviewProvider = reviewProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public AddReviewUseCase get() {
    // Argument order must match the constructor: add-review, file, review, then locale provider.
    return new AddReviewUseCase(
        addReviewProvider.get(), fileProvider.get(), reviewProvider.get(), localeProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface type.
   */
  public static Factory<AddReviewUseCase> create(
      Provider<AddReviewProvider> addReviewProvider,
      Provider<FileProvider> fileProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<LocaleProvider> localeProvider) {
    return new AddReviewUseCase_Factory(
        addReviewProvider, fileProvider, reviewProvider, localeProvider);
  }
}
