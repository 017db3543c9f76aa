/*
 * Dagger members injector that fills the four injected fields of AddReviewFragment from providers.
 * injectMembers rejects a null fragment and then takes one value from each provider per call. The
 * static helpers each set a single field from its provider.
 */
package tech.dravebex.chans.add_review;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.sender.Sender;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class AddReviewFragment_MembersInjector
    implements MembersInjector<AddReviewFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  private final Provider<AddReviewPresenter> presenterProvider;

  private final Provider<Sender> senderProvider;

  public AddReviewFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<AddReviewPresenter> presenterProvider,
      Provider<Sender> senderProvider) {
    // Like the other asserts, these check only when assertions are enabled at runtime.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
  }

  public static MembersInjector<AddReviewFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<AddReviewPresenter> presenterProvider,
      Provider<Sender> senderProvider) {
    return new AddReviewFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, senderProvider);
  }

  @Override
  public void injectMembers(AddReviewFragment instance) {
    // A null fragment fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // receiver and toolbarImpl are not declared in AddReviewFragment, so they are inherited from
    // its base class. Filling them here means toolbarImpl is ready before onViewCreated uses it.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.sender = senderProvider.get();
  }

  public static void injectPresenter(
      AddReviewFragment instance, Provider<AddReviewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSender(AddReviewFragment instance, Provider<Sender> senderProvider) {
    instance.sender = senderProvider.get();
  }
}
