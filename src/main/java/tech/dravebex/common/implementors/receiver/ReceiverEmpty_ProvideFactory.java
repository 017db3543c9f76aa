/*
 * Connects ReceiverEmpty.provide to the injection Factory interface: get asks the module for a
 * Receiver on every call, and proxyProvide calls the same method directly on a given module.
 */
package tech.dravebex.common.implementors.receiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiverEmpty_ProvideFactory implements Factory<Receiver> {
  private final ReceiverEmpty module;

  public ReceiverEmpty_ProvideFactory(ReceiverEmpty module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Receiver get() {  
    // Throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Receiver> create(ReceiverEmpty module) {  
    return new ReceiverEmpty_ProvideFactory(module);
  }

  /** Proxies {@link ReceiverEmpty#provide()}. */
  public static Receiver proxyProvide(ReceiverEmpty instance) {  
    return instance.provide();
  }
}
