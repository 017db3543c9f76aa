/*
 * Dagger factory that supplies a FeedProvider from the FeedProviderUnknownError module. It fetches
 * a RealmClient from its provider on each get() and passes it to provide. create builds the
 * factory, and proxyProvide calls the module method directly.
 */
package tech.dravebex.chans.common.provider.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProviderUnknownError_ProvideFactory implements Factory<FeedProvider> {
  /**
   * The module whose provide method returns the always-failing feed provider.
   */
  private final FeedProviderUnknownError module;
  
  /**
   * Asked for a RealmClient on each get(), so every call may receive a different client instance.
   */
  private final Provider<RealmClient> realmProvider;
  
  public FeedProviderUnknownError_ProvideFactory(FeedProviderUnknownError module, Provider<RealmClient> realmProvider) {  
    // Checked only when assertions are enabled; otherwise a null argument fails later, inside
    // get().
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }
  
  @Override 
  public FeedProvider get() {  
    // Nothing is cached, so each call builds a new provider; a null from provide becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provide(realmProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<FeedProvider> create(FeedProviderUnknownError module, Provider<RealmClient> realmProvider) {  
    return new FeedProviderUnknownError_ProvideFactory(module, realmProvider);
  }

  /**
   * Calls provide directly with the given RealmClient and skips the non-null check that get()
   * applies.
   */
  public static FeedProvider proxyProvide(FeedProviderUnknownError instance, RealmClient realm) {  
    return instance.provide(realm);
  }
}
