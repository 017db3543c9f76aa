/*
 * Dagger members injector that fills the two public injected fields of a BaseFragment from its
 * stored providers.
 */
package tech.dravebex.chans.common.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

/**
 * Fields:
 * Receiver receiver
 * ToolbarImplementor toolbarImpl
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;

  public BaseFragment_MembersInjector(Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    // The assert checks the provider only when Java assertions are enabled.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    return new BaseFragment_MembersInjector(receiverProvider, toolbarImplProvider);
  }

  /**
   * Injects dependencies into the fields of {@code BaseFragment}.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    // Fails fast with an explicit message instead of an NPE at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers, so whether instances are shared depends on how
    // those providers are scoped.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
  }
}
