/*
 * Makes FeedProfileMultiplePresenter instances: get builds one with a use case from
 * useCaseProvider, then runs the members injector on it before returning it.
 */
package tech.dravebex.chans.feed_profile_multiple;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedProfileMultiplePresenter_Factory implements Factory<FeedProfileMultiplePresenter> {
  private final MembersInjector<FeedProfileMultiplePresenter> feedProfileMultiplePresenterMembersInjector;
  private final Provider<FeedProfileMultipleUseCase> useCaseProvider;

  public FeedProfileMultiplePresenter_Factory(
      MembersInjector<FeedProfileMultiplePresenter> feedProfileMultiplePresenterMembersInjector,
      Provider<FeedProfileMultipleUseCase> useCaseProvider) {
    // Checked only when Java assertions are enabled.
    assert feedProfileMultiplePresenterMembersInjector != null;
    this.feedProfileMultiplePresenterMembersInjector = feedProfileMultiplePresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FeedProfileMultiplePresenter get() {
    // Constructor injection first, then members injection; each call builds a new presenter and
    // asks useCaseProvider for its use case.
    return MembersInjectors.injectMembers(
        feedProfileMultiplePresenterMembersInjector,
        new FeedProfileMultiplePresenter(useCaseProvider.get()));
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static Factory<FeedProfileMultiplePresenter> create(
      MembersInjector<FeedProfileMultiplePresenter> feedProfileMultiplePresenterMembersInjector,
      Provider<FeedProfileMultipleUseCase> useCaseProvider) {
    return new FeedProfileMultiplePresenter_Factory(
        feedProfileMultiplePresenterMembersInjector, useCaseProvider);
  }
}
