/*
 * Creates PurchasePresenter instances. get builds a new presenter from the three use-case
 * providers in constructor order, then passes it through the members injector before returning it.
 * create is a static shorthand for the constructor, which only stores its four arguments.
 */
package tech.dravebex.chans.purchase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import tech.dravebex.chans.add_channel.AddChannelUseCase;
import tech.dravebex.chans.common.usecase.PromoCommonUseCase;

public final class PurchasePresenter_Factory implements Factory<PurchasePresenter> {
  private final MembersInjector<PurchasePresenter> purchasePresenterMembersInjector;
  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;
  private final Provider<PromoCommonUseCase> promoCommonUseCaseProvider;
  private final Provider<AddChannelUseCase> addChannelUseCaseProvider;

  public PurchasePresenter_Factory(
      MembersInjector<PurchasePresenter> purchasePresenterMembersInjector,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<PromoCommonUseCase> promoCommonUseCaseProvider,
      Provider<AddChannelUseCase> addChannelUseCaseProvider) {
    // These null checks only run when Java assertions are enabled.
    assert purchasePresenterMembersInjector != null;
    this.purchasePresenterMembersInjector = purchasePresenterMembersInjector;
    assert purchaseUseCaseProvider != null;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    assert promoCommonUseCaseProvider != null;
    this.promoCommonUseCaseProvider = promoCommonUseCaseProvider;
    assert addChannelUseCaseProvider != null;
    this.addChannelUseCaseProvider = addChannelUseCaseProvider;
  }

  @Override
  public PurchasePresenter get() {
    // Constructor injection happens first and member injection second, so any injected members are
    // set after the use cases. Each call yields a separate presenter unless the caller keeps one.
    return MembersInjectors.injectMembers(
        purchasePresenterMembersInjector,
        new PurchasePresenter(
            purchaseUseCaseProvider.get(),
            promoCommonUseCaseProvider.get(),
            addChannelUseCaseProvider.get()));
  }

  public static Factory<PurchasePresenter> create(
      MembersInjector<PurchasePresenter> purchasePresenterMembersInjector,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<PromoCommonUseCase> promoCommonUseCaseProvider,
      Provider<AddChannelUseCase> addChannelUseCaseProvider) {
    return new PurchasePresenter_Factory(
        purchasePresenterMembersInjector,
        purchaseUseCaseProvider,
        promoCommonUseCaseProvider,
        addChannelUseCaseProvider);
  }
}
