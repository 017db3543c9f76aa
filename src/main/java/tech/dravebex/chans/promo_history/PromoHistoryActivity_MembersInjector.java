package tech.dravebex.chans.promo_history;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.promo_history.adapter.PromoHistoryAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Sets receiver, toolbarImpl, presenter and adapter on a PromoHistoryActivity from their providers.
 */
public final class PromoHistoryActivity_MembersInjector implements MembersInjector<PromoHistoryActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<PromoHistoryPresenter> presenterProvider;
  private final Provider<PromoHistoryAdapter> adapterProvider;

  public PromoHistoryActivity_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PromoHistoryPresenter> presenterProvider,
      Provider<PromoHistoryAdapter> adapterProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PromoHistoryActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PromoHistoryPresenter> presenterProvider,
      Provider<PromoHistoryAdapter> adapterProvider) {
    return new PromoHistoryActivity_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PromoHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      PromoHistoryActivity instance, Provider<PromoHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      PromoHistoryActivity instance, Provider<PromoHistoryAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
