/*
 * Creates the FeedProfileMultipleProvider from the Mock module. get() resolves a RealmClient
 * through its Provider and passes it to provide, while create and proxyProvide are static entry
 * points that wrap or skip that Provider.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProfileMultipleProviderMock_ProvideFactory implements Factory<FeedProfileMultipleProvider> {

    private final FeedProfileMultipleProviderMock module;
    private final Provider<RealmClient> realmProvider;

    public FeedProfileMultipleProviderMock_ProvideFactory(FeedProfileMultipleProviderMock module, Provider<RealmClient> realmProvider) {
        // With JVM assertions disabled these checks do nothing, so a null argument only surfaces
        // as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public FeedProfileMultipleProvider get() {
        // Because provide builds a new anonymous instance on each call, repeated get() calls
        // return distinct objects.
        return Preconditions.checkNotNull(
                module.provide(realmProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedProfileMultipleProvider> create(FeedProfileMultipleProviderMock module, Provider<RealmClient> realmProvider) {
        return new FeedProfileMultipleProviderMock_ProvideFactory(module, realmProvider);
    }

    public static FeedProfileMultipleProvider proxyProvide(FeedProfileMultipleProviderMock instance, RealmClient realm) {
        return instance.provide(realm);
    }
}
