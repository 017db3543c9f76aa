/*
 * Dagger members injector for BaseMvpFragment; it adds no fields of its own and sets only the
 * receiver and toolbarImpl fields inherited from BaseFragment, just like
 * BaseFragment_MembersInjector.
 */
package tech.dravebex.chans.common.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Inherit Fields:
 *
 * @see BaseFragment#receiver
 * @see BaseFragment#toolbarImpl
 */
public final class BaseMvpFragment_MembersInjector implements MembersInjector<BaseMvpFragment> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;

  public BaseMvpFragment_MembersInjector(Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    // As with the other injectors, the assert checks the provider only when assertions are
    // enabled.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
  }

  public static MembersInjector<BaseMvpFragment> create(Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    return new BaseMvpFragment_MembersInjector(receiverProvider, toolbarImplProvider);
  }

  /**
   * Injects dependencies into the fields of {@code BaseMvpFragment}.
   */
  @Override
  public void injectMembers(BaseMvpFragment instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are called on every injection, so the fields get whatever instances the
    // providers return each time.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
  }
}
