/*
 * Dagger factory that turns BaseActivityModule.providePreferences into a Factory and rejects a
 * null result.
 */
package tech.dravebex.chans.common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.preferences.PreferencesClient;

public final class BaseActivityModule_ProvidePreferencesFactory implements Factory<PreferencesClient> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidePreferencesFactory(BaseActivityModule module) {  
    // The assert on the module runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public PreferencesClient get() {  
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providePreferences(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesClient> create(BaseActivityModule module) {  
    return new BaseActivityModule_ProvidePreferencesFactory(module);
  }

  /**
   * Proxies {@link BaseActivityModule#providePreferences()}.
   */
  public static PreferencesClient proxyProvidePreferences(BaseActivityModule instance) {
    // Calls the module method directly, with no null check and no scoping.
    return instance.providePreferences();
  }
}
