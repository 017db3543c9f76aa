/*
 * Dagger Factory that creates a new SetLocaleUseCase around the provided LocaleProvider on each
 * get(); create() builds the factory.
 */
package tech.dravebex.chans.main.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.locale.LocaleProvider;

public final class SetLocaleUseCase_Factory implements Factory<SetLocaleUseCase> {
  private final Provider<LocaleProvider> localeProvider;
  
  public SetLocaleUseCase_Factory(Provider<LocaleProvider> localeProvider) {
    // This null check applies only when assertions are enabled.
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public SetLocaleUseCase get() {
    return new SetLocaleUseCase(localeProvider.get());
  }

  public static Factory<SetLocaleUseCase> create(Provider<LocaleProvider> localeProvider) {
    return new SetLocaleUseCase_Factory(localeProvider);
  }
}
