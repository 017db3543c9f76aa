/*
 * Fills the receiver and toolbarImpl fields of a PermissionsFragment from the two providers it was
 * created with. DaggerPermissionsComp builds one instance and calls injectMembers from its inject
 * method.
 */
package tech.dravebex.chans.permissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class PermissionsFragment_MembersInjector
    implements MembersInjector<PermissionsFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  public PermissionsFragment_MembersInjector(
      Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    // These asserts run only when JVM assertions are enabled; with assertions off, a null provider
    // is accepted here and raises NullPointerException when injectMembers calls get().
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
  }

  public static MembersInjector<PermissionsFragment> create(
      Provider<Receiver> receiverProvider, Provider<ToolbarImplementor> toolbarImplProvider) {
    return new PermissionsFragment_MembersInjector(receiverProvider, toolbarImplProvider);
  }

  @Override
  public void injectMembers(PermissionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; with the component's DoubleCheck providers, that yields
    // the same instances every time.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
  }
}
