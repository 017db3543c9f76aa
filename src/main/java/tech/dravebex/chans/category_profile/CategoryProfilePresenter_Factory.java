/*
 * Builds a new presenter on every get(). It takes one use case from its provider, constructs the
 * presenter with it and passes it through the members injector, which fills the presenter's
 * field-injected members before it is returned.
 */
package tech.dravebex.chans.category_profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. It creates the presenter with its use case, then runs member injection on it.
 */
public final class CategoryProfilePresenter_Factory implements Factory<CategoryProfilePresenter> {
  private final MembersInjector<CategoryProfilePresenter> categoryProfilePresenterMembersInjector;
  private final Provider<CategoryProfileUseCase> useCaseProvider;

  public CategoryProfilePresenter_Factory(
      MembersInjector<CategoryProfilePresenter> categoryProfilePresenterMembersInjector,
      Provider<CategoryProfileUseCase> useCaseProvider) {
    // These are assertion checks, active only when Java assertions are enabled.
    assert categoryProfilePresenterMembersInjector != null;
    this.categoryProfilePresenterMembersInjector = categoryProfilePresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CategoryProfilePresenter get() {
    // injectMembers returns the instance it injected, so construction and field injection are both
    // done before the caller sees the object.
    return MembersInjectors.injectMembers(
        categoryProfilePresenterMembersInjector, new CategoryProfilePresenter(useCaseProvider.get()));
  }

  public static Factory<CategoryProfilePresenter> create(
      MembersInjector<CategoryProfilePresenter> categoryProfilePresenterMembersInjector,
      Provider<CategoryProfileUseCase> useCaseProvider) {
    return new CategoryProfilePresenter_Factory(categoryProfilePresenterMembersInjector, useCaseProvider);
  }
}
