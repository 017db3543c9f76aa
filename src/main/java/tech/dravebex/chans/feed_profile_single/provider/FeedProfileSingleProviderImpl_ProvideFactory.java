/*
 * Factory that yields FeedProfileSingleProvider from its module. Each get() takes a RealmClient
 * from the supplied provider, calls module.provide with it and rejects a null result. It keeps no
 * instance itself, so any per-scope caching has to come from whatever wraps it.
 */
package tech.dravebex.chans.feed_profile_single.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProfileSingleProviderImpl_ProvideFactory implements Factory<FeedProfileSingleProvider> {
  private final FeedProfileSingleProviderImpl module;

  private final Provider<RealmClient> realmProvider;

  public FeedProfileSingleProviderImpl_ProvideFactory(
      FeedProfileSingleProviderImpl module,
      Provider<RealmClient> realmProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public FeedProfileSingleProvider get() {
    // A null from provide throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedProfileSingleProvider> create(
      FeedProfileSingleProviderImpl module,
      Provider<RealmClient> realmProvider) {
    return new FeedProfileSingleProviderImpl_ProvideFactory(module, realmProvider);
  }

  /** Proxies {@link FeedProfileSingleProviderImpl#provide(RealmClient)}. */
  public static FeedProfileSingleProvider proxyProvide(FeedProfileSingleProviderImpl instance, RealmClient realm) {
    // Calls provide directly, without the null check that get() applies.
    return instance.provide(realm);
  }
}
