/*
 * Builds the image handler through LocalModule.provideGlideHandler each time get() is called,
 * handing it the Application from the provider. In the app component this factory sits behind
 * DoubleCheck, so only the first call reaches it. A null result throws a NullPointerException.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.common.clients.image.ImageHandler;

public final class LocalModule_ProvideGlideHandlerFactory implements Factory<ImageHandler> {
  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  public LocalModule_ProvideGlideHandlerFactory(
      LocalModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageHandler get() {
    return Preconditions.checkNotNull(
        module.provideGlideHandler(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageHandler> create(
      LocalModule module, Provider<Application> applicationProvider) {
    return new LocalModule_ProvideGlideHandlerFactory(module, applicationProvider);
  }

  /** Proxies {@link LocalModule#provideGlideHandler(Application)}. */
  public static ImageHandler proxyProvideGlideHandler(LocalModule instance, Application application) {
    return instance.provideGlideHandler(application);
  }
}
