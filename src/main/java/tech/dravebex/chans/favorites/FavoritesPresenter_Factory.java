/*
 * Dagger factory for FavoritesPresenter. Each get() builds a presenter with a use case taken from
 * the provider. It then runs the members injector on that presenter before returning it, so
 * constructor and field injection both happen here.
 */
package tech.dravebex.chans.favorites;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final MembersInjector<FavoritesPresenter> favoritesPresenterMembersInjector;
  private final Provider<FavoritesUseCase> useCaseProvider;

  /**
   * These null checks only run when assertions are enabled.
   */
  public FavoritesPresenter_Factory(
      MembersInjector<FavoritesPresenter> favoritesPresenterMembersInjector,
      Provider<FavoritesUseCase> useCaseProvider) {  
    assert favoritesPresenterMembersInjector != null;
    this.favoritesPresenterMembersInjector = favoritesPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FavoritesPresenter get() {  
    // MembersInjectors.injectMembers returns the same presenter after its fields are injected.
    return MembersInjectors.injectMembers(
        favoritesPresenterMembersInjector, new FavoritesPresenter(useCaseProvider.get()));
  }

  public static Factory<FavoritesPresenter> create(
      MembersInjector<FavoritesPresenter> favoritesPresenterMembersInjector,
      Provider<FavoritesUseCase> useCaseProvider) {  
    return new FavoritesPresenter_Factory(favoritesPresenterMembersInjector, useCaseProvider);
  }
}
