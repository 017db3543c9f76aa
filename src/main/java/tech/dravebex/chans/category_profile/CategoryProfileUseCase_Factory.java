/*
 * A Dagger factory that supplies the category screen's use case from four providers: profile,
 * favourites, channel and locale.
 */
package tech.dravebex.chans.category_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.category_profile.provider.CategoryProfileProvider;
import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;

/**
 * Builds a new CategoryProfileUseCase on every get() call; any caching comes from whoever wraps
 * this factory.
 */
public final class CategoryProfileUseCase_Factory implements Factory<CategoryProfileUseCase> {
  /**
   * One provider for each constructor argument of the use case, held for the factory's whole life.
   */
  private final Provider<CategoryProfileProvider> profileProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  private final Provider<ChannelProvider> channelProvider;

  private final Provider<LocaleProvider> localeProvider;

  public CategoryProfileUseCase_Factory(
      Provider<CategoryProfileProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<LocaleProvider> localeProvider) {
    // The guards are Java assertions, so they run only when assertions are enabled; create passes
    // its arguments straight to this constructor and gets the same checks.
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public CategoryProfileUseCase get() {
    // Arguments are drawn in constructor order: profile, favourites, channel, locale. Each
    // provider is asked once per use case, so a scoped provider gives every use case the same
    // instance while an unscoped one gives each its own.
    return new CategoryProfileUseCase(
        profileProvider.get(),
        favoritesProvider.get(),
        channelProvider.get(),
        localeProvider.get());
  }

  public static Factory<CategoryProfileUseCase> create(
      Provider<CategoryProfileProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<LocaleProvider> localeProvider) {
    return new CategoryProfileUseCase_Factory(
        profileProvider, favoritesProvider, channelProvider, localeProvider);
  }
}
