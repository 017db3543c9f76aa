/*
 * Exposes ChannelProfileCommon.provideFilter() as a Dagger Factory, so the component obtains the
 * add-review IntentFilter through get() from the stored module instance.
 */
package tech.dravebex.chans.channel_profile.injection;

import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelProfileCommon_ProvideFilterFactory implements Factory<IntentFilter> {
  private final ChannelProfileCommon module;

  public ChannelProfileCommon_ProvideFilterFactory(ChannelProfileCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IntentFilter get() {
    // A null from the module fails here with this message, because the binding is not declared
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFilter> create(ChannelProfileCommon module) {
    return new ChannelProfileCommon_ProvideFilterFactory(module);
  }

  /**
   * Proxies {@link ChannelProfileCommon#provideFilter()}.
   */
  public static IntentFilter proxyProvideFilter(ChannelProfileCommon instance) {
    // Skips the null check done in get() and returns whatever the module produces.
    return instance.provideFilter();
  }
}
