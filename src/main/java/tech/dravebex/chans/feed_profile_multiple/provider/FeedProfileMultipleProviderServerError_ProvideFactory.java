/*
 * Turns the ServerError module into a Factory. get() fetches a RealmClient from the injected
 * Provider and calls provide with it, proxyProvide calls provide with a given RealmClient, and
 * create simply constructs this class.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProfileMultipleProviderServerError_ProvideFactory implements Factory<FeedProfileMultipleProvider> {

    private final FeedProfileMultipleProviderServerError module;
    private final Provider<RealmClient> realmProvider;

    public FeedProfileMultipleProviderServerError_ProvideFactory(FeedProfileMultipleProviderServerError module, Provider<RealmClient> realmProvider) {
        // The asserts take effect only when assertions are enabled, so constructor arguments may
        // still be null in normal runs.
        assert module != null;
        this.module = module;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public FeedProfileMultipleProvider get() {
        // checkNotNull throws NullPointerException with this message if provide returns null, and
        // otherwise returns the value unchanged.
        return Preconditions.checkNotNull(
                module.provide(realmProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedProfileMultipleProvider> create(FeedProfileMultipleProviderServerError module, Provider<RealmClient> realmProvider) {
        return new FeedProfileMultipleProviderServerError_ProvideFactory(module, realmProvider);
    }

    public static FeedProfileMultipleProvider proxyProvide(FeedProfileMultipleProviderServerError instance, RealmClient realm) {
        return instance.provide(realm);
    }
}
