/*
 * Connects ReceiverImpl.provide to the injection Factory interface. Each get pulls a
 * BroadcastReceiver and an IntentFilter from their providers and passes both to the module, so
 * every call yields a new Receiver around whatever those providers return; proxyProvide does the
 * same with values passed in directly.
 */
package tech.dravebex.common.implementors.receiver;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiverImpl_ProvideFactory implements Factory<Receiver> {
  private final ReceiverImpl module;
  private final Provider<BroadcastReceiver> receiverProvider;
  private final Provider<IntentFilter> filterProvider;

  public ReceiverImpl_ProvideFactory(
      ReceiverImpl module,
      Provider<BroadcastReceiver> receiverProvider,
      Provider<IntentFilter> filterProvider) {  
    // These checks run only with Java assertions enabled; otherwise a null provider fails later,
    // at get.
    assert module != null;
    this.module = module;
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert filterProvider != null;
    this.filterProvider = filterProvider;
  }

  @Override
  public Receiver get() {  
    // Throws NullPointerException with this message if provide returns null.
    return Preconditions.checkNotNull(
        module.provide(receiverProvider.get(), filterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Receiver> create(
      ReceiverImpl module,
      Provider<BroadcastReceiver> receiverProvider,
      Provider<IntentFilter> filterProvider) {  
    return new ReceiverImpl_ProvideFactory(module, receiverProvider, filterProvider);
  }

  /** Proxies {@link ReceiverImpl#provide(BroadcastReceiver, IntentFilter)}. */
  public static Receiver proxyProvide(
      ReceiverImpl instance, BroadcastReceiver receiver, IntentFilter filter) {  
    return instance.provide(receiver, filter);
  }
}
