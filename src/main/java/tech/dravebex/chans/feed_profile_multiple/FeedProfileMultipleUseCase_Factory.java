/*
 * Builds a FeedProfileMultipleUseCase by taking one instance from each of four providers and
 * passing them to its constructor in a fixed order: profile, favorites, channel, locale. The
 * component obtains this factory through create. Every get call constructs a fresh use case, so
 * any sharing of one instance comes from a caching wrapper around this factory.
 */
package tech.dravebex.chans.feed_profile_multiple;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.feed_profile_multiple.provider.FeedProfileMultipleProvider;

public final class FeedProfileMultipleUseCase_Factory implements Factory<FeedProfileMultipleUseCase> {
  private final Provider<FeedProfileMultipleProvider> profileProvider;

  private final Provider<FavoritesProvider> favoritesProvider;

  private final Provider<ChannelProvider> channelProvider;

  private final Provider<LocaleProvider> localeProvider;

  public FeedProfileMultipleUseCase_Factory(
      Provider<FeedProfileMultipleProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<LocaleProvider> localeProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later, with a NullPointerException when get dereferences it.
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
  public FeedProfileMultipleUseCase get() {
    // Every provider is asked again on each call, so the dependencies' own scoping decides whether
    // they are shared, and the argument order must match the constructor's parameters.
    return new FeedProfileMultipleUseCase(
        profileProvider.get(),
        favoritesProvider.get(),
        channelProvider.get(),
        localeProvider.get());
  }

  public static Factory<FeedProfileMultipleUseCase> create(
      Provider<FeedProfileMultipleProvider> profileProvider,
      Provider<FavoritesProvider> favoritesProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<LocaleProvider> localeProvider) {
    return new FeedProfileMultipleUseCase_Factory(
        profileProvider, favoritesProvider, channelProvider, localeProvider);
  }
}
