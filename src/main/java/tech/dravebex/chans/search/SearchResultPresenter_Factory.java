/*
 * Builds presenter instances for the dependency graph. Each get() creates a new
 * SearchResultPresenter with a use case from its provider, then runs it through the members
 * injector before returning it.
 */
package tech.dravebex.chans.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector;
  private final Provider<SearchResultUseCase> useCaseProvider;

  public SearchResultPresenter_Factory(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<SearchResultUseCase> useCaseProvider) {
    assert searchResultPresenterMembersInjector != null;
    this.searchResultPresenterMembersInjector = searchResultPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SearchResultPresenter get() {
    // injectMembers fills the injectable members of the new presenter and returns that same
    // instance, so callers get a fully injected presenter.
    return MembersInjectors.injectMembers(
        searchResultPresenterMembersInjector, new SearchResultPresenter(useCaseProvider.get()));
  }

  public static Factory<SearchResultPresenter> create(
      MembersInjector<SearchResultPresenter> searchResultPresenterMembersInjector,
      Provider<SearchResultUseCase> useCaseProvider) {
    return new SearchResultPresenter_Factory(searchResultPresenterMembersInjector, useCaseProvider);
  }
}
