/*
 * Fills MainActivity's injectable fields from three providers: receiver, toolbar implementation
 * and presenter. A component creates this once and calls injectMembers for each activity. Every
 * call asks each provider for a value, so scoped providers hand back shared instances.
 */
package tech.dravebex.chans.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<MainPresenter> presenterProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(receiverProvider, toolbarImplProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked before any provider is touched, so a null activity fails here with no side effects
    // on the graph.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so MainActivity must declare them with at least
    // package-private access.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<MainPresenter> presenterProvider) {
    // Sets only the presenter and leaves the receiver and toolbar fields as they are.
    instance.presenter = presenterProvider.get();
  }
}
