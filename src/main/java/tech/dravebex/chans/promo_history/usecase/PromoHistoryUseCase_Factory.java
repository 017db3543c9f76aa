/*
 * Dagger Factory for PromoHistoryUseCase. It holds one Provider per constructor argument, and on
 * each get call it asks every provider for a value and passes the results to the constructor in
 * its declared order. create is the static entry point that wraps the four providers. The factory
 * keeps no instance itself, so any reuse of a use case happens outside this class.
 */
package tech.dravebex.chans.promo_history.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.promo_history.provider.PromoHistoryProvider;

public final class PromoHistoryUseCase_Factory implements Factory<PromoHistoryUseCase> {
  private final Provider<DeepLinkUseCase> deepLinkUseCaseProvider;

  private final Provider<PromoHistoryProvider> promoHistoryProvider;

  private final Provider<FileProvider> fileProvider;

  /**
   * Supplies the value bound under the maxPendings name. It is boxed here and unboxed when passed
   * to the constructor, so a null value would throw.
   */
  private final Provider<Long> maxPendingsProvider;

  public PromoHistoryUseCase_Factory(
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider,
      Provider<PromoHistoryProvider> promoHistoryProvider,
      Provider<FileProvider> fileProvider,
      Provider<Long> maxPendingsProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is
    // accepted and fails later in get.
    assert deepLinkUseCaseProvider != null;
    this.deepLinkUseCaseProvider = deepLinkUseCaseProvider;
    assert promoHistoryProvider != null;
    this.promoHistoryProvider = promoHistoryProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert maxPendingsProvider != null;
    this.maxPendingsProvider = maxPendingsProvider;
  }

  @Override
  public PromoHistoryUseCase get() {
    // The argument order must match the constructor's parameter order; reordering those parameters
    // requires the same change here.
    return new PromoHistoryUseCase(
        deepLinkUseCaseProvider.get(),
        promoHistoryProvider.get(),
        fileProvider.get(),
        maxPendingsProvider.get());
  }

  public static Factory<PromoHistoryUseCase> create(
      Provider<DeepLinkUseCase> deepLinkUseCaseProvider,
      Provider<PromoHistoryProvider> promoHistoryProvider,
      Provider<FileProvider> fileProvider,
      Provider<Long> maxPendingsProvider) {
    return new PromoHistoryUseCase_Factory(
        deepLinkUseCaseProvider, promoHistoryProvider, fileProvider, maxPendingsProvider);
  }
}
