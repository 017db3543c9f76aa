/*
 * Dagger factory that builds an AddReviewPresenter from the use-case provider and then runs the
 * members injector on it. Fields injected into the presenter are therefore set after its
 * constructor returns. Each get call constructs a new presenter and asks the provider again.
 */
package tech.dravebex.chans.add_review;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddReviewPresenter_Factory implements Factory<AddReviewPresenter> {
  private final MembersInjector<AddReviewPresenter> addReviewPresenterMembersInjector;

  private final Provider<AddReviewUseCase> useCaseProvider;

  public AddReviewPresenter_Factory(
      MembersInjector<AddReviewPresenter> addReviewPresenterMembersInjector,
      Provider<AddReviewUseCase> useCaseProvider) {
    // These null checks run only when assertions are enabled.
    assert addReviewPresenterMembersInjector != null;
    this.addReviewPresenterMembersInjector = addReviewPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddReviewPresenter get() {
    return MembersInjectors.injectMembers(
        addReviewPresenterMembersInjector, new AddReviewPresenter(useCaseProvider.get()));
  }

  public static Factory<AddReviewPresenter> create(
      MembersInjector<AddReviewPresenter> addReviewPresenterMembersInjector,
      Provider<AddReviewUseCase> useCaseProvider) {
    return new AddReviewPresenter_Factory(addReviewPresenterMembersInjector, useCaseProvider);
  }
}
