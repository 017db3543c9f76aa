/*
 * Exposes ChannelProfileCommon.provideReceiver() as a Dagger Factory, so the component obtains the
 * add-review BroadcastReceiver through get() from the stored module instance.
 */
package tech.dravebex.chans.channel_profile.injection;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelProfileCommon_ProvideReceiverFactory implements Factory<BroadcastReceiver> {
  private final ChannelProfileCommon module;

  public ChannelProfileCommon_ProvideReceiverFactory(ChannelProfileCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BroadcastReceiver get() {
    // Throws with this message if the module ever returns null, since the binding is not
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BroadcastReceiver> create(ChannelProfileCommon module) {
    return new ChannelProfileCommon_ProvideReceiverFactory(module);
  }

  /**
   * Proxies {@link ChannelProfileCommon#provideReceiver()}.
   */
  public static BroadcastReceiver proxyProvideReceiver(ChannelProfileCommon instance) {
    // Returns the module's receiver directly and bypasses the null check in get().
    return instance.provideReceiver();
  }
}
