/*
 * Dagger factory that produces the in-memory ReviewProvider by calling ReviewProviderMock.provide
 * with a RealmClient taken from the injected Provider. create builds the factory, and get performs
 * the construction.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * A {@link Factory} for creating a single instance for {@link ReviewProviderMock#provide(RealmClient)}.
 *
 */
public final class ReviewProviderMock_ProvideFactory implements Factory<ReviewProvider> {

  /**
   * The asserts only run with JVM assertions enabled.
   */
  public ReviewProviderMock_ProvideFactory(ReviewProviderMock module, Provider<RealmClient> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override public ReviewProvider get() {
    // Each call builds a new provider from a freshly fetched RealmClient. A null result is
    // rejected with the message below.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final ReviewProviderMock module;

  private final Provider<RealmClient> realmProvider;

  public static Factory<ReviewProvider> create(ReviewProviderMock module, Provider<RealmClient> realmProvider) {
    return new ReviewProviderMock_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link ReviewProviderMock#provide(RealmClient)}. */
  public static ReviewProvider proxyProvide(ReviewProviderMock instance, RealmClient realm) {
    // Calls the module directly with a caller-supplied RealmClient.
    return instance.provide(realm);
  }

}
