/*
 * Dagger factory for PhotoSavePresenter: each get() call builds a new presenter around a
 * PhotoSaveUseCase fetched from the provider at that moment, then passes it through the members
 * injector and returns it.
 */
package tech.dravebex.chans.promo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.promo.usecase.PhotoSaveUseCase;

public final class PhotoSavePresenter_Factory implements Factory<PhotoSavePresenter> {
  private final MembersInjector<PhotoSavePresenter> photoSavePresenterMembersInjector;
  private final Provider<PhotoSaveUseCase> useCaseProvider;

  public PhotoSavePresenter_Factory(
      MembersInjector<PhotoSavePresenter> photoSavePresenterMembersInjector,
      Provider<PhotoSaveUseCase> useCaseProvider) {
    // The assert checks apply only when assertions are enabled; create() simply forwards its
    // arguments to this constructor.
    assert photoSavePresenterMembersInjector != null;
    this.photoSavePresenterMembersInjector = photoSavePresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PhotoSavePresenter get() {
    return MembersInjectors.injectMembers(
        photoSavePresenterMembersInjector, new PhotoSavePresenter(useCaseProvider.get()));
  }

  public static Factory<PhotoSavePresenter> create(
      MembersInjector<PhotoSavePresenter> photoSavePresenterMembersInjector,
      Provider<PhotoSaveUseCase> useCaseProvider) {
    return new PhotoSavePresenter_Factory(photoSavePresenterMembersInjector, useCaseProvider);
  }
}
