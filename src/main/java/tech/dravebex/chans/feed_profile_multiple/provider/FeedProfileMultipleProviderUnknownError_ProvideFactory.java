/*
 * Wraps the UnknownError module as a Factory for FeedProfileMultipleProvider. It resolves a
 * RealmClient through the injected Provider on each get() and passes it to provide; proxyProvide
 * makes the same call with a RealmClient given directly.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProfileMultipleProviderUnknownError_ProvideFactory implements Factory<FeedProfileMultipleProvider> {

    private final FeedProfileMultipleProviderUnknownError module;
    private final Provider<RealmClient> realmProvider;

    public FeedProfileMultipleProviderUnknownError_ProvideFactory(FeedProfileMultipleProviderUnknownError module, Provider<RealmClient> realmProvider) {
        // These null checks rely on assert, which stays inactive unless the JVM runs with
        // assertions enabled.
        assert module != null;
        this.module = module;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public FeedProfileMultipleProvider get() {
        // Each get() asks the Provider for a RealmClient anew, so the new provider object holds
        // whatever client that Provider returns at that moment.
        return Preconditions.checkNotNull(
                module.provide(realmProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedProfileMultipleProvider> create(FeedProfileMultipleProviderUnknownError module, Provider<RealmClient> realmProvider) {
        return new FeedProfileMultipleProviderUnknownError_ProvideFactory(module, realmProvider);
    }

    public static FeedProfileMultipleProvider proxyProvide(FeedProfileMultipleProviderUnknownError instance, RealmClient realm) {
        return instance.provide(realm);
    }
}
