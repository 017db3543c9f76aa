/*
 * Dagger factory that produces the failing ReviewProvider by calling ReviewProviderIOError.provide
 * with a RealmClient taken from the injected Provider. create builds the factory, and get performs
 * the construction.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * A {@link Factory} for creating a single instance for {@link ReviewProviderIOError#provide(RealmClient)}.
 *
 */
public final class ReviewProviderIOError_ProvideFactory implements Factory<ReviewProvider> {

  /**
   * The asserts only run with JVM assertions enabled.
   */
  public ReviewProviderIOError_ProvideFactory(
      ReviewProviderIOError module, Provider<RealmClient> realmProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override public ReviewProvider get() {
    // Nothing is cached, so each call builds a new provider. A null result fails with the message
    // below.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final ReviewProviderIOError module;

  private final Provider<RealmClient> realmProvider;

  public static Factory<ReviewProvider> create(
      ReviewProviderIOError module, Provider<RealmClient> realmProvider) {
    return new ReviewProviderIOError_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link ReviewProviderIOError#provide(RealmClient)}. */
  public static ReviewProvider proxyProvide(ReviewProviderIOError instance, RealmClient realm) {
    // Calls the module directly with a caller-supplied RealmClient, skipping the Provider.
    return instance.provide(realm);
  }

}
