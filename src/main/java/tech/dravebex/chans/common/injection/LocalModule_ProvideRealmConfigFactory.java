/*
 * Produces the RealmConfiguration through LocalModule.provideRealmConfig, so every get() also
 * calls Realm.init with the Application from the provider. The app component caches the result
 * with DoubleCheck, which limits this to one call; a null configuration throws a
 * NullPointerException.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LocalModule_ProvideRealmConfigFactory implements Factory<RealmConfiguration> {
  private final LocalModule module;

  private final Provider<Application> applicationProvider;

  public LocalModule_ProvideRealmConfigFactory(
      LocalModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealmConfiguration get() {
    return Preconditions.checkNotNull(
        module.provideRealmConfig(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      LocalModule module, Provider<Application> applicationProvider) {
    return new LocalModule_ProvideRealmConfigFactory(module, applicationProvider);
  }

  /** Proxies {@link LocalModule#provideRealmConfig(Application)}. */
  public static RealmConfiguration proxyProvideRealmConfig(LocalModule instance, Application application) {
    return instance.provideRealmConfig(application);
  }
}
