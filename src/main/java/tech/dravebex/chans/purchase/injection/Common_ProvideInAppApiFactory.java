/*
 * Dagger factory that gets an InAppApi from a Common module. Each get calls provideInAppApi again
 * and throws NullPointerException if it returns null. Create wraps a module, and
 * proxyProvideInAppApi calls the module method directly, with no null check.
 */
package tech.dravebex.chans.purchase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.in_app.InAppApi;

public final class Common_ProvideInAppApiFactory implements Factory<InAppApi> {
  private final Common module;

  public Common_ProvideInAppApiFactory(Common module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InAppApi get() {  
    return Preconditions.checkNotNull(
        module.provideInAppApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InAppApi> create(Common module) {  
    return new Common_ProvideInAppApiFactory(module);
  }
  
  /** Proxies {@link Common#provideInAppApi()}. */
  public static InAppApi proxyProvideInAppApi(Common instance) {
    return instance.provideInAppApi();
  }
}
