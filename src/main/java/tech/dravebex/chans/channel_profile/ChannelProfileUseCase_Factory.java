/*
 * Builds a ChannelProfileUseCase on demand by taking one instance from each of four Provider
 * fields and passing them to its constructor in the order profile, favorites, review, locale. The
 * providers are handed in once, through the constructor or the static create method, and kept for
 * the life of the factory. Each get() call asks every provider again and returns a new use case,
 * so whether the dependencies are shared depends on how those providers scope them.
 */
package tech.dravebex.chans.channel_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.channel_profile.provider.ChannelProfileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;

public final class ChannelProfileUseCase_Factory implements Factory<ChannelProfileUseCase> {
  private final Provider<ChannelProfileProvider> profileProvider;
  private final Provider<FavoritesProvider> favoritesProvider;
  private final Provider<ReviewProvider> reviewProvider;
  private final Provider<LocaleProvider> localeProvider;

  public ChannelProfileUseCase_Factory(
      Provider<ChannelProfileProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<LocaleProvider> localeProvider) {
    // The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
    // a null is stored and get() then throws a NullPointerException when it calls that provider.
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
  public ChannelProfileUseCase get() {
    // The argument order must match the ChannelProfileUseCase constructor's parameter order.
    return new ChannelProfileUseCase(
        profileProvider.get(),
        favoritesProvider.get(),
        reviewProvider.get(),
        localeProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory, so callers depend only on the interface.
   */
  public static Factory<ChannelProfileUseCase> create(
      Provider<ChannelProfileProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ReviewProvider> reviewProvider,
      Provider<LocaleProvider> localeProvider) {
    return new ChannelProfileUseCase_Factory(
        profileProvider, favoritesProvider, reviewProvider, localeProvider);
  }
}
