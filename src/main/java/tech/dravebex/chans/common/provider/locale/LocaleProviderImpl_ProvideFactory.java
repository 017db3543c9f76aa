/*
 * Dagger factory that produces a LocaleProvider by calling LocaleProviderImpl.provide with a
 * PreferencesClient pulled from the injected Provider. create builds the factory, and get performs
 * the construction.
 */
package tech.dravebex.chans.common.provider.locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;

/**
 * A {@link Factory} for creating a single instance for {@link LocaleProviderImpl#provide(PreferencesClient)}.
 *
 */
public final class LocaleProviderImpl_ProvideFactory implements Factory<LocaleProvider> {

  /**
   * These asserts only run when JVM assertions are enabled; otherwise null arguments are stored
   * without any check.
   */
  public LocaleProviderImpl_ProvideFactory(LocaleProviderImpl module, Provider<PreferencesClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public LocaleProvider get() {
    // The factory keeps no instance, so each call fetches a client and builds a new provider. A
    // null result fails with the message below.
    return Preconditions.checkNotNull(
        module.provide(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final LocaleProviderImpl module;

  private final Provider<PreferencesClient> clientProvider;

  public static Factory<LocaleProvider> create(LocaleProviderImpl module, Provider<PreferencesClient> clientProvider) {
    return new LocaleProviderImpl_ProvideFactory(module, clientProvider);
  }

  /** Proxies {@link LocaleProviderImpl#provide(PreferencesClient)}. */
  public static LocaleProvider proxyProvide(LocaleProviderImpl instance, PreferencesClient client) {
    // Bypasses the Provider so a caller can pass a PreferencesClient directly.
    return instance.provide(client);
  }

}
