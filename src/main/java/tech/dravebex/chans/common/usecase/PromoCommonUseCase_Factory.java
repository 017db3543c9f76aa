/*
 * Dagger factory that builds a PromoCommonUseCase by asking each of its two providers for a
 * dependency on every get() call.
 */
package tech.dravebex.chans.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.promo.PromoCommonProvider;

public final class PromoCommonUseCase_Factory implements Factory<PromoCommonUseCase> {
  private final Provider<PromoCommonProvider> promoProvider;
  private final Provider<FileProvider> fileProvider;

  /**
   * These null checks only run when the JVM has assertions enabled.
   */
  public PromoCommonUseCase_Factory(Provider<PromoCommonProvider> promoProvider, Provider<FileProvider> fileProvider) {  
    assert promoProvider != null;
    this.promoProvider = promoProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public PromoCommonUseCase get() {  
    // Each call builds a new use case; the scope is left to the component that wraps this factory.
    return new PromoCommonUseCase(promoProvider.get(), fileProvider.get());
  }

  public static Factory<PromoCommonUseCase> create(Provider<PromoCommonProvider> promoProvider, Provider<FileProvider> fileProvider) {  
    return new  PromoCommonUseCase_Factory(promoProvider, fileProvider);
  }
}
