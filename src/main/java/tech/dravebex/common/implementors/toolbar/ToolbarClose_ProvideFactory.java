/*
 * Connects ToolbarClose.provide to the injection Factory interface; every get returns a new
 * ToolbarImplementor from the module, and proxyProvide calls provide on a given module without the
 * factory.
 */
package tech.dravebex.common.implementors.toolbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolbarClose_ProvideFactory implements Factory<ToolbarImplementor> {
  private final ToolbarClose module;

  public ToolbarClose_ProvideFactory(ToolbarClose module) {  
    // Runs only with Java assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarImplementor get() {  
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToolbarImplementor> create(ToolbarClose module) {  
    return new ToolbarClose_ProvideFactory(module);
  }

  /** Proxies {@link ToolbarClose#provide()}. */
  public static ToolbarImplementor proxyProvide(ToolbarClose instance) {  
    return instance.provide();
  }
}
