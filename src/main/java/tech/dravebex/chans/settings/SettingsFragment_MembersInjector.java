/*
 * Fills a SettingsFragment's three injected fields from providers handed in by the component.
 * injectMembers sets all three in one call, while injectPresenter sets only the presenter from a
 * given provider. Each field receives whatever its provider returns, so whether instances are
 * shared depends on how the component wrapped each provider.
 */
package tech.dravebex.chans.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * Null providers are caught here only when assertions are enabled; otherwise the failure appears
   * at the first injectMembers call.
   */
  public SettingsFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<SettingsPresenter> presenterProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The explicit check names the cause before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SettingsFragment instance, Provider<SettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
