/*
 * Lets the graph obtain the channel profile provider. It calls the module's provide method with a
 * RealmClient taken from the realm provider and rejects a null result.
 */
package tech.dravebex.chans.channel_profile.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * Dagger factory for the real provider; each get() pulls a RealmClient from its provider.
 */
public final class ChannelProfileProviderImpl_ProvideFactory implements Factory<ChannelProfileProvider> {
  private final ChannelProfileProviderImpl module;

  private final Provider<RealmClient> realmProvider;

  public ChannelProfileProviderImpl_ProvideFactory(
      ChannelProfileProviderImpl module, Provider<RealmClient> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ChannelProfileProvider get() {
    // If provide returns null, checkNotNull throws a NullPointerException with this message. The
    // module's method as shown always returns a new object.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelProfileProvider> create(
      ChannelProfileProviderImpl module, Provider<RealmClient> realmProvider) {
    return new ChannelProfileProviderImpl_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link ChannelProfileProviderImpl#provide(RealmClient)}. */
  public static ChannelProfileProvider proxyProvide(ChannelProfileProviderImpl instance, RealmClient realm) {
    // This calls the module directly, without the null check that get() applies.
    return instance.provide(realm);
  }
}
