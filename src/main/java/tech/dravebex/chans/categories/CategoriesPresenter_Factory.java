/*
 * Factory that builds a new CategoriesPresenter on every get(). It takes a CategoriesUseCase from
 * its provider, calls the constructor, then runs the members injector over the result. It keeps no
 * instance, so sharing one presenter depends on a caching wrapper around this factory.
 */
package tech.dravebex.chans.categories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.common.usecase.CategoriesUseCase;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {

  private final MembersInjector<CategoriesPresenter> categoriesPresenterMembersInjector;
  private final Provider<CategoriesUseCase> useCaseProvider;

  public CategoriesPresenter_Factory(
      MembersInjector<CategoriesPresenter> categoriesPresenterMembersInjector,
      Provider<CategoriesUseCase> useCaseProvider) {
    // Both collaborators are required; these asserts reject null only when assertions are enabled.
    assert categoriesPresenterMembersInjector != null;
    this.categoriesPresenterMembersInjector = categoriesPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // Constructor injection comes first and member injection second, so injected members are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        categoriesPresenterMembersInjector, new CategoriesPresenter(useCaseProvider.get()));
  }

  public static Factory<CategoriesPresenter> create(
      MembersInjector<CategoriesPresenter> categoriesPresenterMembersInjector,
      Provider<CategoriesUseCase> useCaseProvider) {
    return new CategoriesPresenter_Factory(categoriesPresenterMembersInjector, useCaseProvider);
  }
}
