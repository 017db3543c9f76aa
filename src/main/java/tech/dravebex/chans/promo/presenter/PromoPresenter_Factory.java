/*
 * Supplies PromoPresenter instances for Dagger. Each get() call asks the three providers for a
 * PromoCommonUseCase, a PromoUseCase and an AddChannelUseCase in that order, builds a new
 * presenter from them, and runs the members injector on it before returning, so injected members
 * are in place before the caller uses the presenter.
 */
package tech.dravebex.chans.promo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.common.usecase.PromoCommonUseCase;
import tech.dravebex.chans.promo.usecase.PromoUseCase;

public final class PromoPresenter_Factory implements Factory<PromoPresenter> {
  private final MembersInjector<PromoPresenter> promoPresenterMembersInjector;
  private final Provider<PromoCommonUseCase> promoCommonUseCaseProvider;
  private final Provider<PromoUseCase> promoUseCaseProvider;
  private final Provider<AddChannelUseCase> addChannelUseCaseProvider;

  public PromoPresenter_Factory(
      MembersInjector<PromoPresenter> promoPresenterMembersInjector,
      Provider<PromoCommonUseCase> promoCommonUseCaseProvider,
      Provider<PromoUseCase> promoUseCaseProvider,
      Provider<AddChannelUseCase> addChannelUseCaseProvider) {
    // These asserts guard against null arguments only when assertions are enabled; without them a
    // null provider fails only when get() calls it.
    assert promoPresenterMembersInjector != null;
    this.promoPresenterMembersInjector = promoPresenterMembersInjector;
    assert promoCommonUseCaseProvider != null;
    this.promoCommonUseCaseProvider = promoCommonUseCaseProvider;
    assert promoUseCaseProvider != null;
    this.promoUseCaseProvider = promoUseCaseProvider;
    assert addChannelUseCaseProvider != null;
    this.addChannelUseCaseProvider = addChannelUseCaseProvider;
  }

  @Override
  public PromoPresenter get() {
    // Whether the use cases are shared between presenters depends on the scope of each provider,
    // not on this factory.
    return MembersInjectors.injectMembers(
        promoPresenterMembersInjector,
        new PromoPresenter(
            promoCommonUseCaseProvider.get(),
            promoUseCaseProvider.get(),
            addChannelUseCaseProvider.get()));
  }

  public static Factory<PromoPresenter> create(
      MembersInjector<PromoPresenter> promoPresenterMembersInjector,
      Provider<PromoCommonUseCase> promoCommonUseCaseProvider,
      Provider<PromoUseCase> promoUseCaseProvider,
      Provider<AddChannelUseCase> addChannelUseCaseProvider) {
    return new PromoPresenter_Factory(
        promoPresenterMembersInjector,
        promoCommonUseCaseProvider,
        promoUseCaseProvider,
        addChannelUseCaseProvider);
  }
}
