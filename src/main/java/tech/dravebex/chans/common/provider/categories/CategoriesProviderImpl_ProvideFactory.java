package tech.dravebex.chans.common.provider.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;

/**
 * Dagger factory for CategoriesProviderImpl: get pulls a DatabaseApi and a RealmClient from their
 * providers, hands both to the module's provide method and rejects a null result. create builds
 * the factory, and proxyProvide skips the providers and the null check.
 */
public final class CategoriesProviderImpl_ProvideFactory implements Factory<CategoriesProvider> {

    private final CategoriesProviderImpl module;
    private final Provider<DatabaseApi> clientProvider;
    private final Provider<RealmClient> realmProvider;

    public CategoriesProviderImpl_ProvideFactory(final CategoriesProviderImpl module, final Provider<DatabaseApi> clientProvider,
                                                 final Provider<RealmClient> realmProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments pass
        // unchecked.
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public CategoriesProvider get() {
        // The client provider is queried before the realm provider, matching provide's parameter
        // order, and a new provider object results on every call.
        return Preconditions.checkNotNull(module.provide(clientProvider.get(), realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoriesProvider> create(final CategoriesProviderImpl module, final Provider<DatabaseApi> clientProvider, final Provider<RealmClient> realmProvider) {
        return new CategoriesProviderImpl_ProvideFactory(module, clientProvider, realmProvider);
    }

    public static CategoriesProvider proxyProvide(final CategoriesProviderImpl instance, final DatabaseApi client, final RealmClient realm) {
        return instance.provide(client, realm);
    }
}
