/*
 * Dagger factory that creates a ReviewProvider through ReviewProviderUnknownError.provide,
 * fetching a RealmClient from its provider on every get.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class ReviewProviderUnknownError_ProvideFactory implements Factory<ReviewProvider> {
  private final ReviewProviderUnknownError module;
  private final Provider<RealmClient> realmProvider;

  public ReviewProviderUnknownError_ProvideFactory(
      ReviewProviderUnknownError module, Provider<RealmClient> realmProvider) {
    // Checked only when assertions are enabled; a null module would otherwise fail later, on the
    // first get.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public ReviewProvider get() {
    // Nothing is cached here: every call asks for a RealmClient and builds a new provider, and a
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewProvider> create(
      ReviewProviderUnknownError module, Provider<RealmClient> realmProvider) {
    return new ReviewProviderUnknownError_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link ReviewProviderUnknownError#provide(RealmClient)}. */
  public static ReviewProvider proxyProvide(
      ReviewProviderUnknownError instance, RealmClient realm) {
    // Called directly, so the non-null check done in get is skipped.
    return instance.provide(realm);
  }
}
