/*
 * Dagger factory that builds a new PhotoSaveUseCase on each get, taking a FileProvider from the
 * injected Provider at that moment.
 */
package tech.dravebex.chans.promo.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.file.FileProvider;

/**
 * A {@link dagger.internal.Factory} implementation for classes with {@link javax.inject.Inject}
 * constructors.
 */
public final class PhotoSaveUseCase_Factory implements Factory<PhotoSaveUseCase> {
  private final Provider<FileProvider> fileProvider;

  public PhotoSaveUseCase_Factory(Provider<FileProvider> fileProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null Provider shows up as
    // an exception later in get.
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public PhotoSaveUseCase get() {
    return new PhotoSaveUseCase(fileProvider.get());
  }

  public static Factory<PhotoSaveUseCase> create(Provider<FileProvider> fileProvider) {
    return new PhotoSaveUseCase_Factory(fileProvider);
  }
}
