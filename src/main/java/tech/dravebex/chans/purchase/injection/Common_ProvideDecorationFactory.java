/*
 * Dagger factory that gets the list's RecyclerView item decoration from a Common module. Each get
 * calls provideDecoration again and turns a null result into a NullPointerException with the
 * message below. Create wraps a module, and proxyProvideDecoration calls the module directly,
 * without that check.
 */
package tech.dravebex.chans.purchase.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Common_ProvideDecorationFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final Common module;

  public Common_ProvideDecorationFactory(Common module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {  
    return Preconditions.checkNotNull(
        module.provideDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.ItemDecoration> create(Common module) {  
    return new Common_ProvideDecorationFactory(module);
  }
  
  /** Proxies {@link Common#provideDecoration()}. */
  public static RecyclerView.ItemDecoration proxyProvideDecoration(Common instance) {
    return instance.provideDecoration();
  }
}
