/*
 * Supplies SearchResultUseCase instances to Dagger. create stores five providers, and get()
 * resolves them in the constructor's argument order. Whether the resolved objects are shared or
 * fresh is decided by the providers themselves, not by this class.
 */
package tech.dravebex.chans.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.search.provider.SearchResultProvider;

/**
 * Builds SearchResultUseCase from five providers; every get() call creates a new instance.
 */
public final class SearchResultUseCase_Factory implements Factory<SearchResultUseCase> {
  /**
   * Held for the factory's lifetime; none are resolved until get() runs.
   */
  private final Provider<SearchResultProvider> resultProvider;
  private final Provider<ChannelProvider> channelProvider;
  private final Provider<PublishSubject<String>> subjectProvider;
  private final Provider<LocaleProvider> localeProvider;
  private final Provider<FavoritesProvider> favoritesProvider;

  public SearchResultUseCase_Factory(
      Provider<SearchResultProvider> resultProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<PublishSubject<String>> subjectProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert resultProvider != null;
    this.resultProvider = resultProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public SearchResultUseCase get() {
    // Each call resolves all five providers again, so the subject handed to the use case is
    // whatever subjectProvider returns on that call.
    return new SearchResultUseCase(
        resultProvider.get(),
        channelProvider.get(),
        subjectProvider.get(),
        localeProvider.get(),
        favoritesProvider.get());
  }

  /**
   * Static entry point that only wraps the providers and resolves none of them.
   */
  public static Factory<SearchResultUseCase> create(
      Provider<SearchResultProvider> resultProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<PublishSubject<String>> subjectProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<FavoritesProvider> favoritesProvider) {
    return new SearchResultUseCase_Factory(
        resultProvider, channelProvider, subjectProvider, localeProvider, favoritesProvider);
  }
}
