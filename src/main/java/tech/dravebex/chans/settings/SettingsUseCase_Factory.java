/*
 * Builds a new SettingsUseCase on every get(), pulling the LocaleProvider from the given provider
 * at that moment; the component caches the result with DoubleCheck, so one use case serves the
 * presenter.
 */
package tech.dravebex.chans.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.locale.LocaleProvider;

public final class SettingsUseCase_Factory implements Factory<SettingsUseCase> {
  private final Provider<LocaleProvider> localeProvider;

  public SettingsUseCase_Factory(Provider<LocaleProvider> localeProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at the first get().
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public SettingsUseCase get() {
    return new SettingsUseCase(localeProvider.get());
  }

  public static Factory<SettingsUseCase> create(Provider<LocaleProvider> localeProvider) {
    return new SettingsUseCase_Factory(localeProvider);
  }
}
