/*
 * Builds the fixed-list feed provider for the injection graph. It takes a Realm client from its
 * provider and hands it to the module's provide method. create and proxyProvide give a new factory
 * or a direct call to provide.
 */
package tech.dravebex.chans.common.provider.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProviderMock_ProvideFactory implements Factory<FeedProvider> {
  private final FeedProviderMock module;
  private final Provider<RealmClient> realmProvider;

  public FeedProviderMock_ProvideFactory(
      FeedProviderMock module, Provider<RealmClient> realmProvider) {
    // Enforced only when the JVM runs with assertions enabled; otherwise nulls pass through to
    // get.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public FeedProvider get() {
    // Each call fetches a Realm client and calls provide, which returns a new anonymous provider.
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedProvider> create(
      FeedProviderMock module, Provider<RealmClient> realmProvider) {
    return new FeedProviderMock_ProvideFactory(module, realmProvider);
  }

  public static FeedProvider proxyProvide(FeedProviderMock instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
