/*
 * Supplies FeedUseCase instances to Dagger, building each one from the FeedProvider and
 * LocaleProvider currently returned by the injected providers. The static create method wraps the
 * constructor for callers that need a Factory.
 */
package tech.dravebex.chans.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.feed.FeedProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;

public final class FeedUseCase_Factory implements Factory<FeedUseCase> {
  private final Provider<FeedProvider> feedProvider;

  private final Provider<LocaleProvider> localeProvider;

  public FeedUseCase_Factory(
      Provider<FeedProvider> feedProvider, Provider<LocaleProvider> localeProvider) {
    // These checks only run with JVM assertions enabled; otherwise a null provider fails later
    // inside get.
    assert feedProvider != null;
    this.feedProvider = feedProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public FeedUseCase get() {
    // Each call builds a new FeedUseCase.
    return new FeedUseCase(feedProvider.get(), localeProvider.get());
  }

  public static Factory<FeedUseCase> create(
      Provider<FeedProvider> feedProvider, Provider<LocaleProvider> localeProvider) {
    return new FeedUseCase_Factory(feedProvider, localeProvider);
  }
}
