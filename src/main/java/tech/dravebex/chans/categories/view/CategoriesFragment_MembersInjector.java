/*
 * Fills the four injected fields of a CategoriesFragment (receiver, toolbarImpl, presenter and
 * adapter) from providers supplied by a component. create() is the factory entry point, and
 * injectMembers sets all four fields in one pass. The static inject methods each set a single
 * field.
 */
package tech.dravebex.chans.categories.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.categories.CategoriesAdapter;
import tech.dravebex.chans.categories.CategoriesPresenter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  private final Provider<CategoriesPresenter> presenterProvider;

  private final Provider<CategoriesAdapter> adapterProvider;

  public CategoriesFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<CategoriesPresenter> presenterProvider,
      Provider<CategoriesAdapter> adapterProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails at the first injectMembers call.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<CategoriesPresenter> presenterProvider,
      Provider<CategoriesAdapter> adapterProvider) {
    return new CategoriesFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // A null target is rejected before any provider is called, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in this order. Whether the object is
    // shared or new depends on that provider.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other injected fields untouched.
   */
  public static void injectPresenter(
      CategoriesFragment instance, Provider<CategoriesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      CategoriesFragment instance, Provider<CategoriesAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
