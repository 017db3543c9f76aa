/*
 * Turns LocalModule.providePreferences into a Factory: get() fetches the Application from its
 * provider and asks the module for a new PreferencesClient, throwing a NullPointerException if the
 * module returns null. The app component wraps this factory in DoubleCheck, so a single client is
 * shared.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;

public final class LocalModule_ProvidePreferencesFactory implements Factory<PreferencesClient> {
  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Both arguments must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null provider fails at the first get().
   */
  public LocalModule_ProvidePreferencesFactory(
      LocalModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesClient get() {
    return Preconditions.checkNotNull(
        module.providePreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesClient> create(
      LocalModule module, Provider<Application> applicationProvider) {
    return new LocalModule_ProvidePreferencesFactory(module, applicationProvider);
  }

  /** Proxies {@link LocalModule#providePreferences(Application)}. */
  public static PreferencesClient proxyProvidePreferences(LocalModule instance, Application application) {
    return instance.providePreferences(application);
  }
}
