/*
 * Dagger module providing the network-backed categories provider, which fetches remote items
 * through DatabaseApi.getCategories for the requested language and keeps the inherited Realm-based
 * local operations.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.Provides;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class CategoriesProviderImpl {

    @Provides
    @ViewScope
    CategoriesProvider provide(final DatabaseApi client, final RealmClient realm) {
        return new CategoriesProviderAbs(realm) {
            @Override
            public Observable<List<CategorySourceItem>> getRemoteItems(final String lang) {
                return client.getCategories(lang);
            }
        };
    }
}
