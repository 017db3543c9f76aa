/*
 * Hands the graph the Application from ContextModule on each get(). It throws a
 * NullPointerException with the given message if the module returns null, while the static proxy
 * calls the module without that check.
 */
package tech.dravebex.chans.common.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvidesApplicationFactory implements Factory<Application> {
  private final ContextModule module;

  public ContextModule_ProvidesApplicationFactory(ContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ContextModule module) {
    return new ContextModule_ProvidesApplicationFactory(module);
  }

  /** Proxies {@link ContextModule#providesApplication()}. */
  public static Application proxyProvidesApplication(ContextModule instance) {
    return instance.providesApplication();
  }
}
