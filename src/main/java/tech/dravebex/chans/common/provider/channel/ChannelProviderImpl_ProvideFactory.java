/*
 * Builds the channel provider for the injection graph. It takes a Realm client from its provider
 * and hands it to the module's provide method. create wraps a module and provider in a new
 * factory, and proxyProvide calls provide directly with a client the caller already has.
 */
package tech.dravebex.chans.common.provider.channel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class ChannelProviderImpl_ProvideFactory implements Factory<ChannelProvider> {
  private final ChannelProviderImpl module;
  private final Provider<RealmClient> realmProvider;

  public ChannelProviderImpl_ProvideFactory(
      ChannelProviderImpl module, Provider<RealmClient> realmProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null argument is
    // stored and fails later, in get.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ChannelProvider get() {
    // Each call asks the provider for a Realm client and calls provide again, and provide builds a
    // new anonymous provider every time. A null result makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChannelProvider> create(
      ChannelProviderImpl module, Provider<RealmClient> realmProvider) {
    return new ChannelProviderImpl_ProvideFactory(module, realmProvider);
  }

  public static ChannelProvider proxyProvide(ChannelProviderImpl instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
