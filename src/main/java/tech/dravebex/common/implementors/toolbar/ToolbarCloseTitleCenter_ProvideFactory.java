/*
 * Connects ToolbarCloseTitleCenter.provide to the injection Factory interface: get asks the module
 * for a new ToolbarImplementor on every call, create wraps a module in this factory, and
 * proxyProvide calls provide directly.
 */
package tech.dravebex.common.implementors.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarCloseTitleCenter_ProvideFactory implements Factory<ToolbarImplementor> {
  private final ToolbarCloseTitleCenter module;

  public ToolbarCloseTitleCenter_ProvideFactory(ToolbarCloseTitleCenter module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarImplementor get() {  
    // Throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarImplementor> create(ToolbarCloseTitleCenter module) {  
    return new ToolbarCloseTitleCenter_ProvideFactory(module);
  }

  /** Proxies {@link ToolbarCloseTitleCenter#provide()}. */
  public static ToolbarImplementor proxyProvide(ToolbarCloseTitleCenter instance) {  
    return instance.provide();
  }
}
