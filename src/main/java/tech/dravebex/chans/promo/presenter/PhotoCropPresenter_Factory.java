/*
 * Builds PhotoCropPresenter instances for Dagger: each get() call takes a fresh PhotoCropUseCase
 * from the provider, constructs a new presenter with it, then runs the members injector on that
 * presenter before returning it.
 */
package tech.dravebex.chans.promo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.promo.usecase.PhotoCropUseCase;

public final class PhotoCropPresenter_Factory implements Factory<PhotoCropPresenter> {
  private final MembersInjector<PhotoCropPresenter> photoCropPresenterMembersInjector;
  private final Provider<PhotoCropUseCase> useCaseProvider;

  public PhotoCropPresenter_Factory(
      MembersInjector<PhotoCropPresenter> photoCropPresenterMembersInjector,
      Provider<PhotoCropUseCase> useCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert photoCropPresenterMembersInjector != null;
    this.photoCropPresenterMembersInjector = photoCropPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PhotoCropPresenter get() {
    return MembersInjectors.injectMembers(
        photoCropPresenterMembersInjector, new PhotoCropPresenter(useCaseProvider.get()));
  }

  public static Factory<PhotoCropPresenter> create(
      MembersInjector<PhotoCropPresenter> photoCropPresenterMembersInjector,
      Provider<PhotoCropUseCase> useCaseProvider) {
    return new PhotoCropPresenter_Factory(photoCropPresenterMembersInjector, useCaseProvider);
  }
}
