/*
 * Produces the FeedProfileMultipleProvider bound by the IOError module. get() draws a RealmClient
 * from the injected Provider and hands it to provide, and proxyProvide makes the same call with a
 * RealmClient already in hand.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProfileMultipleProviderIOError_ProvideFactory implements Factory<FeedProfileMultipleProvider> {

    private final FeedProfileMultipleProviderIOError module;
    private final Provider<RealmClient> realmProvider;

    public FeedProfileMultipleProviderIOError_ProvideFactory(FeedProfileMultipleProviderIOError module, Provider<RealmClient> realmProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later inside get().
        assert module != null;
        this.module = module;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public FeedProfileMultipleProvider get() {
        // Every call builds a new provider object. A null result throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.provide(realmProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedProfileMultipleProvider> create(FeedProfileMultipleProviderIOError module, Provider<RealmClient> realmProvider) {
        return new FeedProfileMultipleProviderIOError_ProvideFactory(module, realmProvider);
    }

    public static FeedProfileMultipleProvider proxyProvide(FeedProfileMultipleProviderIOError instance, RealmClient realm) {
        return instance.provide(realm);
    }
}
