/*
 * Builds the network-error feed provider for the injection graph. It takes a Realm client from its
 * provider and passes it to the module's provide method. The static create and proxyProvide
 * methods give a new factory or a direct call to provide.
 */
package tech.dravebex.chans.common.provider.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProviderIOError_ProvideFactory implements Factory<FeedProvider> {
  private final FeedProviderIOError module;
  private final Provider<RealmClient> realmProvider;

  public FeedProviderIOError_ProvideFactory(
      FeedProviderIOError module, Provider<RealmClient> realmProvider) {
    assert module != null;
    this.module = module;
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later, in get.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public FeedProvider get() {
    // Each call fetches a Realm client and runs provide again, which returns a new anonymous
    // provider. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedProvider> create(
      FeedProviderIOError module, Provider<RealmClient> realmProvider) {
    return new FeedProviderIOError_ProvideFactory(module, realmProvider);
  }

  public static FeedProvider proxyProvide(FeedProviderIOError instance, RealmClient realm) {
    return instance.provide(realm);
  }
}
