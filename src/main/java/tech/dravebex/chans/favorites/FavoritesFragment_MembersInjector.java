/*
 * Dagger members injector that fills FavoritesFragment's injected fields from five providers. Two
 * of them, receiver and toolbarImpl, are fields the fragment inherits, since it does not declare
 * them itself. injectMembers sets all five fields. The static inject methods each set one of the
 * fragment's own fields.
 */
package tech.dravebex.chans.favorites;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.favorites.adapter.FavoritesAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<FavoritesPresenter> presenterProvider;
  private final Provider<FavoritesAdapter> adapterProvider;
  private final Provider<RecyclerView.ItemDecoration> decoratorProvider;

  public FavoritesFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FavoritesPresenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider) {  
    // These checks only run when assertions are enabled; without them a null provider fails later,
    // in injectMembers.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert decoratorProvider != null;
    this.decoratorProvider = decoratorProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FavoritesPresenter> presenterProvider,
      Provider<FavoritesAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider) {  
    return new FavoritesFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, adapterProvider, decoratorProvider);
  }

  /**
   * A null instance fails at once with NullPointerException. Otherwise each provider is called
   * once per injection, in field order.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.decorator = decoratorProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields untouched; the two inherited fields have
   * no helper of this kind here.
   */
  public static void injectPresenter(FavoritesFragment instance, Provider<FavoritesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(FavoritesFragment instance, Provider<FavoritesAdapter> adapterProvider) {    
    instance.adapter = adapterProvider.get();
  }

  public static void injectDecorator(FavoritesFragment instance, Provider<RecyclerView.ItemDecoration> decoratorProvider) {    
    instance.decorator = decoratorProvider.get();
  }
}
