/*
 * Dagger factory that produces a ReviewProvider by calling ReviewProviderServerError.provide with
 * a RealmClient pulled from the injected provider on each get.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class ReviewProviderServerError_ProvideFactory implements Factory<ReviewProvider> {
  private final ReviewProviderServerError module;
  private final Provider<RealmClient> realmProvider;

  public ReviewProviderServerError_ProvideFactory(
      ReviewProviderServerError module, Provider<RealmClient> realmProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and only fail later, in get.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ReviewProvider get() {
    // Each call builds a new provider object, and a null result becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewProvider> create(
      ReviewProviderServerError module, Provider<RealmClient> realmProvider) {
    return new ReviewProviderServerError_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link ReviewProviderServerError#provide(RealmClient)}. */
  public static ReviewProvider proxyProvide(
      ReviewProviderServerError instance, RealmClient realm) {
    // Unlike get, this path performs no null check on the result.
    return instance.provide(realm);
  }
}
