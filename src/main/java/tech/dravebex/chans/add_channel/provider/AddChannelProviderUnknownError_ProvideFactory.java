/*
 * Dagger factory for AddChannelProviderUnknownError. provide takes no arguments, so the factory
 * holds only the module and each get() builds a new provider object from it.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddChannelProviderUnknownError_ProvideFactory implements Factory<AddChannelProvider> {
  private final AddChannelProviderUnknownError module;

  public AddChannelProviderUnknownError_ProvideFactory(AddChannelProviderUnknownError module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddChannelProvider get() {
    // A null from provide is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddChannelProvider> create(AddChannelProviderUnknownError module) {
    return new AddChannelProviderUnknownError_ProvideFactory(module);
  }

  /**
   * Calls provide directly, without the null check in get().
   */
  public static AddChannelProvider proxyProvide(AddChannelProviderUnknownError instance) {
    return instance.provide();
  }
}
