/*
 * Supplies the FeedProfileMultipleProvider from the Impl module. It pulls a RealmClient and a
 * DatabaseApi from their Providers and passes both to provide; create builds such a Factory.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class FeedProfileMultipleProviderImpl_ProvideFactory implements Factory<FeedProfileMultipleProvider> {

    private final FeedProfileMultipleProviderImpl module;
    private final Provider<RealmClient> realmProvider;
    private final Provider<DatabaseApi> clientProvider;

    public FeedProfileMultipleProviderImpl_ProvideFactory(FeedProfileMultipleProviderImpl module, Provider<RealmClient> realmProvider, Provider<DatabaseApi> clientProvider) {
        // Assertions are off by default on the JVM, so these checks guard construction only when
        // they are enabled.
        assert module != null;
        this.module = module;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public FeedProfileMultipleProvider get() {
        // Both Providers are queried on every get(), realm before client. A null from provide
        // becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provide(realmProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedProfileMultipleProvider> create(FeedProfileMultipleProviderImpl module, Provider<RealmClient> realmProvider, Provider<DatabaseApi> clientProvider) {
        return new FeedProfileMultipleProviderImpl_ProvideFactory(module, realmProvider, clientProvider);
    }

    /**
     * Passes realm and client straight to provide, skipping both Providers and the null check that
     * get() applies.
     */
    public static FeedProfileMultipleProvider proxyProvide(FeedProfileMultipleProviderImpl instance, RealmClient realm, DatabaseApi client) {
        return instance.provide(realm, client);
    }
}
