/*
 * Connects ToolbarNative.provide to the injection Factory interface; every get returns a new
 * ToolbarImplementor from the module, and create and proxyProvide give static ways to build the
 * factory or call provide directly.
 */
package tech.dravebex.common.implementors.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarNative_ProvideFactory implements Factory<ToolbarImplementor> {
  private final ToolbarNative module;

  public ToolbarNative_ProvideFactory(ToolbarNative module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarImplementor get() {  
    // Throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarImplementor> create(ToolbarNative module) {  
    return new ToolbarNative_ProvideFactory(module);
  }

  /** Proxies {@link ToolbarNative#provide()}. */
  public static ToolbarImplementor proxyProvide(ToolbarNative instance) {  
    return instance.provide();
  }
}
