/*
 * Factory that obtains the CategoriesAdapter from a CategoriesCommon module, either through get(),
 * which checks for null, or directly through proxyProvideAdapter.
 */
package tech.dravebex.chans.categories.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.categories.CategoriesAdapter;

public final class CategoriesCommon_ProvideAdapterFactory implements Factory<CategoriesAdapter> {

  private final CategoriesCommon module;

  public CategoriesCommon_ProvideAdapterFactory(CategoriesCommon module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call asks the module for a new adapter; reuse of a single adapter comes from caching
   * around this factory. A null result throws NullPointerException.
   */
  @Override public CategoriesAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesAdapter> create(CategoriesCommon module) {
    return new CategoriesCommon_ProvideAdapterFactory(module);
  }

  /** Proxies {@link CategoriesCommon#provideAdapter()}. */
  public static CategoriesAdapter proxyProvideAdapter(CategoriesCommon instance) {
    return instance.provideAdapter();
  }
}
