/*
 * Creates a FileClient through LocalModule on every get(), passing the Application that the
 * supplied provider returns at that moment; caching is left to whatever wraps this factory. A null
 * from the module is rejected with a NullPointerException carrying the shown message.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.file.FileClient;

public final class LocalModule_ProvideFileClientFactory implements Factory<FileClient> {
  private final LocalModule module;

  /**
   * Kept as a provider, so the Application is looked up on each get() rather than when the factory
   * is built.
   */
  private final Provider<Application> applicationProvider;

  public LocalModule_ProvideFileClientFactory(
      LocalModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileClient get() {
    return Preconditions.checkNotNull(
        module.provideFileClient(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileClient> create(LocalModule module, Provider<Application> applicationProvider) {
    return new LocalModule_ProvideFileClientFactory(module, applicationProvider);
  }

  /** Proxies {@link LocalModule#provideFileClient(Application)}. */
  public static FileClient proxyProvideFileClient(LocalModule instance, Application application) {
    return instance.provideFileClient(application);
  }
}
