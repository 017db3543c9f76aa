/*
 * Builds FeedProfileSinglePresenter instances for Dagger. get() pulls one FeedProfileSingleUseCase
 * and one DeepLinkUseCase from their providers, constructs the presenter, then runs the members
 * injector on it, so field and method injection happen after the constructor. The providers are
 * queried on every get() call, so whether the use cases are shared is decided by those providers,
 * not here.
 */
package tech.dravebex.chans.feed_profile_single;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.promo_history.usecase.DeepLinkUseCase;

public final class FeedProfileSinglePresenter_Factory implements Factory<FeedProfileSinglePresenter> {
  private final MembersInjector<FeedProfileSinglePresenter> feedProfileSinglePresenterMembersInjector;

  private final Provider<FeedProfileSingleUseCase> feedProfileSingleUseCaseProvider;

  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  public FeedProfileSinglePresenter_Factory(
      MembersInjector<FeedProfileSinglePresenter> feedProfileSinglePresenterMembersInjector,
      Provider<FeedProfileSingleUseCase> feedProfileSingleUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later inside get().
    assert feedProfileSinglePresenterMembersInjector != null;
    this.feedProfileSinglePresenterMembersInjector =
        feedProfileSinglePresenterMembersInjector;
    assert feedProfileSingleUseCaseProvider != null;
    this.feedProfileSingleUseCaseProvider = feedProfileSingleUseCaseProvider;
    assert deepLinkUseCaseProvider != null;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
  }

  @Override
  public FeedProfileSinglePresenter get() {
    // injectMembers applies the injector to the newly built instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        feedProfileSinglePresenterMembersInjector,
        new FeedProfileSinglePresenter(
            feedProfileSingleUseCaseProvider.get(), deepLinkUseCaseProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as Factory.
   */
  public static Factory<FeedProfileSinglePresenter> create(
      MembersInjector<FeedProfileSinglePresenter> feedProfileSinglePresenterMembersInjector,
      Provider<FeedProfileSingleUseCase> feedProfileSingleUseCaseProvider,
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider) {
    return new FeedProfileSinglePresenter_Factory(
        feedProfileSinglePresenterMembersInjector,
        feedProfileSingleUseCaseProvider,
        deepLinkUseCaseProvider);
  }
}
