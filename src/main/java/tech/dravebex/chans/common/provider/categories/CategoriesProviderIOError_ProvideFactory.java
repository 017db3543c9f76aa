/*
 * Dagger factory for CategoriesProviderIOError: each get call takes a RealmClient from its
 * provider, passes it to the module's provide method and rejects a null result. create builds the
 * factory, and proxyProvide calls the module directly.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.dravebex.chans.common.clients.realm.RealmClient;

public final class CategoriesProviderIOError_ProvideFactory implements Factory<CategoriesProvider> {

    private final CategoriesProviderIOError module;
    private final Provider<RealmClient> realmProvider;

    public CategoriesProviderIOError_ProvideFactory(final CategoriesProviderIOError module, final Provider<RealmClient> realmProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are
        // accepted silently.
        assert module != null;
        this.module = module;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public CategoriesProvider get() {
        // Each call asks the provider for a RealmClient again and builds a new provider object.
        return Preconditions.checkNotNull(module.provide(realmProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoriesProvider> create(final CategoriesProviderIOError module, final Provider<RealmClient> realmProvider) {
        return new CategoriesProviderIOError_ProvideFactory(module, realmProvider);
    }

    /**
     * Calls the module without the null check that get applies.
     */
    public static CategoriesProvider proxyProvide(final CategoriesProviderIOError instance, final RealmClient realm) {
        return instance.provide(realm);
    }
}
