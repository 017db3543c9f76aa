package tech.dravebex.chans.promo_history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.promo_history.usecase.PromoHistoryUseCase;

/**
 * Builds a presenter from the use case supplied by the provider, then runs the members injector
 * on it. Each get() call creates a new instance; reuse relies on scoping.
 */
public final class PromoHistoryPresenter_Factory implements Factory<PromoHistoryPresenter> {
  private final MembersInjector<PromoHistoryPresenter> promoHistoryPresenterMembersInjector;
  private final Provider<PromoHistoryUseCase> useCaseProvider;

  public PromoHistoryPresenter_Factory(
      MembersInjector<PromoHistoryPresenter> promoHistoryPresenterMembersInjector,
      Provider<PromoHistoryUseCase> useCaseProvider) {
    assert promoHistoryPresenterMembersInjector != null;
    this.promoHistoryPresenterMembersInjector = promoHistoryPresenterMembersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PromoHistoryPresenter get() {
    return MembersInjectors.injectMembers(
        promoHistoryPresenterMembersInjector, new PromoHistoryPresenter(useCaseProvider.get()));
  }

  public static Factory<PromoHistoryPresenter> create(
      MembersInjector<PromoHistoryPresenter> promoHistoryPresenterMembersInjector,
      Provider<PromoHistoryUseCase> useCaseProvider) {
    return new PromoHistoryPresenter_Factory(promoHistoryPresenterMembersInjector, useCaseProvider);
  }
}
