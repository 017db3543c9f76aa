/*
 * Wraps CategoryProfileCommon.provideDecorator as a Dagger Factory with no other dependencies.
 * Each get call builds a new decoration through the module and turns a null result into a
 * NullPointerException.
 */
package tech.dravebex.chans.category_profile.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryProfileCommon_ProvideDecoratorFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final CategoryProfileCommon module;

  public CategoryProfileCommon_ProvideDecoratorFactory(CategoryProfileCommon module) {
    // Assert checks run only when assertions are enabled. Otherwise a null module shows up later,
    // at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return Preconditions.checkNotNull(
        module.provideDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerView.ItemDecoration> create(CategoryProfileCommon module) {
    return new CategoryProfileCommon_ProvideDecoratorFactory(module);
  }

  /** Proxies {@link CategoryProfileCommon#provideDecorator()}. */
  public static RecyclerView.ItemDecoration proxyProvideDecorator(CategoryProfileCommon instance) {
    return instance.provideDecorator();
  }
}
