/*
 * Connects SenderImpl.provide to the injection Factory interface: get asks the module for a new
 * Sender on every call and rejects null, and proxyProvide calls provide directly on a given
 * module.
 */
package tech.dravebex.common.implementors.sender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SenderImpl_ProvideFactory implements Factory<Sender> {
  private final SenderImpl module;

  public SenderImpl_ProvideFactory(SenderImpl module) {  
    // Runs only with Java assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Sender get() {  
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Sender> create(SenderImpl module) {  
    return new SenderImpl_ProvideFactory(module);
  }

  /** Proxies {@link SenderImpl#provide()}. */
  public static Sender proxyProvide(SenderImpl instance) {  
    return instance.provide();
  }
}
