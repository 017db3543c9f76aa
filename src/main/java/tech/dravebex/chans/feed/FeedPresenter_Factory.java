/*
 * Creates FeedPresenter instances for injection. Each get builds a new presenter from a
 * FeedUseCase taken from its provider, then runs the members injector on it.
 */
package tech.dravebex.chans.feed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.common.usecase.FeedUseCase;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final MembersInjector<FeedPresenter> feedPresenterMembersInjector;

  private final Provider<FeedUseCase> useCaseProvider;

  public FeedPresenter_Factory(
      MembersInjector<FeedPresenter> feedPresenterMembersInjector,
      Provider<FeedUseCase> useCaseProvider) {
    assert feedPresenterMembersInjector != null;
    this.feedPresenterMembersInjector = feedPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedPresenter get() {
    // Constructor injection comes first, then the members injector fills fields and methods on
    // that same instance; this factory applies no scoping, so each get yields a new presenter.
    return MembersInjectors.injectMembers(
        feedPresenterMembersInjector, new FeedPresenter(useCaseProvider.get()));
  }

  public static Factory<FeedPresenter> create(
      MembersInjector<FeedPresenter> feedPresenterMembersInjector,
      Provider<FeedUseCase> useCaseProvider) {
    return new FeedPresenter_Factory(feedPresenterMembersInjector, useCaseProvider);
  }
}
