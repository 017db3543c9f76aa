/*
 * Connects ToolbarEmpty.provide to the injection Factory interface; every get returns a new no-op
 * ToolbarImplementor from the module, and proxyProvide calls provide on a given module directly.
 */
package tech.dravebex.common.implementors.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarEmpty_ProvideFactory implements Factory<ToolbarImplementor> {
  private final ToolbarEmpty module;

  public ToolbarEmpty_ProvideFactory(ToolbarEmpty module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarImplementor get() {  
    // Throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarImplementor> create(ToolbarEmpty module) {  
    return new ToolbarEmpty_ProvideFactory(module);
  }

  /** Proxies {@link ToolbarEmpty#provide()}. */
  public static ToolbarImplementor proxyProvide(ToolbarEmpty instance) {  
    return instance.provide();
  }
}
