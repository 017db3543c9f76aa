/*
 * Dagger factory that builds a new PromoUseCase on every get call. At that moment it pulls each of
 * the four dependencies from its own provider and passes them in the constructor's parameter
 * order.
 */
package tech.dravebex.chans.promo.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.common.model.promo.PromoEtData;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.promo.PromoCommonProvider;
import tech.dravebex.chans.promo.provider.promo.PromoProvider;

public final class PromoUseCase_Factory implements Factory<PromoUseCase> {
  private final Provider<PromoCommonProvider> promoCommonProvider;
  private final Provider<PromoProvider> promoProvider;
  private final Provider<FileProvider> fileProvider;
  private final Provider<PublishSubject<PromoEtData>> subjectProvider;

  public PromoUseCase_Factory(
      Provider<PromoCommonProvider> promoCommonProvider,
      Provider<PromoProvider> promoProvider,
      Provider<FileProvider> fileProvider,
      Provider<PublishSubject<PromoEtData>> subjectProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at get.
    assert promoCommonProvider != null;
    this.promoCommonProvider = promoCommonProvider;
    assert promoProvider != null;
    this.promoProvider = promoProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public PromoUseCase get() {
    return new PromoUseCase(
        promoCommonProvider.get(),
        promoProvider.get(),
        fileProvider.get(),
        subjectProvider.get());
  }

  /**
   * Static entry point used to wire this factory. It is equivalent to calling the constructor with
   * the same four providers.
   */
  public static Factory<PromoUseCase> create(
      Provider<PromoCommonProvider> promoCommonProvider,
      Provider<PromoProvider> promoProvider,
      Provider<FileProvider> fileProvider,
      Provider<PublishSubject<PromoEtData>> subjectProvider) {
    return new PromoUseCase_Factory(promoCommonProvider, promoProvider, fileProvider, subjectProvider);
  }
}
