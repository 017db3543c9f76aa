/*
 * Dagger factory that gets a PurchaseAdapter from a Common module. Each get calls provideAdapter
 * again and throws NullPointerException on a null result. Create wraps a module for the component,
 * and proxyProvideAdapter calls the module method directly, without the null check.
 */
package tech.dravebex.chans.purchase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.purchase.adapter.PurchaseAdapter;

public final class Common_ProvideAdapterFactory implements Factory<PurchaseAdapter> {
  private final Common module;

  public Common_ProvideAdapterFactory(Common module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PurchaseAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseAdapter> create(Common module) {  
    return new Common_ProvideAdapterFactory(module);
  }
  
  /** Proxies {@link Common#provideAdapter()}. */
  public static PurchaseAdapter proxyProvideAdapter(Common instance) {
    return instance.provideAdapter();
  }
}
