/*
 * Fills a PurchaseFragment's injectable fields from five providers. Two of them, receiver and
 * toolbarImpl, are inherited from the fragment's base class. injectMembers sets all five in one
 * pass and create builds an injector from the providers. Each static inject method sets one field
 * from a single provider.
 */
package tech.dravebex.chans.purchase;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.purchase.adapter.PurchaseAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class PurchaseFragment_MembersInjector
    implements MembersInjector<PurchaseFragment> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<PurchaseAdapter> adapterProvider;
  private final Provider<RecyclerView.ItemDecoration> decorationProvider;
  private final Provider<PurchasePresenter> presenterProvider;

  public PurchaseFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PurchaseAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider,
      Provider<PurchasePresenter> presenterProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in injectMembers.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert decorationProvider != null;
    this.decorationProvider = decorationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PurchaseFragment instance) {
    // Fails with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether the fragment gets a shared or a new object
    // depends on that provider. Fields are set in this order, the base-class ones first.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.adapter = adapterProvider.get();
    instance.decoration = decorationProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PurchaseFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<PurchaseAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider,
      Provider<PurchasePresenter> presenterProvider) {
    return new PurchaseFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, adapterProvider, decorationProvider, presenterProvider);
  }

  /**
   * Sets only the adapter and leaves the other fields as they are.
   */
  public static void injectAdapter(PurchaseFragment instance, Provider<PurchaseAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectDecoration(PurchaseFragment instance, Provider<RecyclerView.ItemDecoration> decorationProvider) {
    instance.decoration = decorationProvider.get();
  }

  public static void injectPresenter(PurchaseFragment instance, Provider<PurchasePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
