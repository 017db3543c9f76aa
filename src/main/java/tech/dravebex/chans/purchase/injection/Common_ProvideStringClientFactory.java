/*
 * Dagger factory that gets a StringClient from a Common module. Each get calls provideStringClient
 * again and throws NullPointerException with the message below on null. Create wraps a module, and
 * proxyProvideStringClient calls the module method directly and skips that check.
 */
package tech.dravebex.chans.purchase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.common.clients.strings.StringClient;

public final class Common_ProvideStringClientFactory
    implements Factory<StringClient> {
  private final Common module;

  public Common_ProvideStringClientFactory(Common module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public StringClient get() {  
    return Preconditions.checkNotNull(
        module.provideStringClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringClient> create(Common module) {  
    return new Common_ProvideStringClientFactory(module);
  }
  
  /** Proxies {@link Common#provideStringClient()}. */
  public static StringClient proxyProvideStringClient(Common instance) {
    return instance.provideStringClient();
  }
}
