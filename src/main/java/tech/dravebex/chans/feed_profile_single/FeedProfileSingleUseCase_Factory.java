/*
 * Creates FeedProfileSingleUseCase objects. Each get() takes one value from each of the four
 * providers (profile, favorites, review and locale) and passes them to the constructor in that
 * order. Unlike the presenter's factory there is no members injector, so the constructor is the
 * only injection step.
 */
package tech.dravebex.chans.feed_profile_single;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.feed_profile_single.provider.FeedProfileSingleProvider;

public final class FeedProfileSingleUseCase_Factory implements Factory<FeedProfileSingleUseCase> {
  private final Provider<FeedProfileSingleProvider> profileProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  private final Provider<ReviewProvider> reviewProvider;

  private final Provider<LocaleProvider> localeProvider;

  public FeedProfileSingleUseCase_Factory(
      Provider<FeedProfileSingleProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<LocaleProvider> localeProvider) {
    // Null checks run only with assertions enabled. Without them, a null provider surfaces as a
    // NullPointerException on the first get().
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
    assert reviewProvider != null;
    this.reviewProvider = reviewProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public FeedProfileSingleUseCase get() {
    // Builds a new use case on every call. All four parameter types differ, so an argument in the
    // wrong position fails to compile.
    return new FeedProfileSingleUseCase(
        profileProvider.get(),
        favoritesProvider.get(),
        reviewProvider.get(),
        localeProvider.get());
  }

  /**
   * Static creator used in place of the constructor; it returns the same factory typed as Factory.
   */
  public static Factory<FeedProfileSingleUseCase> create(
      Provider<FeedProfileSingleProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<LocaleProvider> localeProvider) {
    return new FeedProfileSingleUseCase_Factory(
        profileProvider, favoritesProvider, reviewProvider, localeProvider);
  }
}
