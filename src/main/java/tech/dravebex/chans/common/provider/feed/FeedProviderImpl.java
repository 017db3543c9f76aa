/*
 * Supplies the feed provider backed by the database API. Remote child items come from that client,
 * and local storage comes from the shared base class over the Realm client.
 */
package tech.dravebex.chans.common.provider.feed;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FeedProviderImpl {

    /**
     * Takes two dependencies, so the matching factory needs providers for both the API client and
     * the Realm client.
     */
    @ViewScope
    @Provides
    FeedProvider provide(DatabaseApi client, RealmClient realm) {
        return new FeedProviderAbs(realm) {
            @Override
            public Observable<FeedSourceItem> getRemoteChildItems(String lang) {
                // Passes the language code straight through; errors and emptiness come from the API
                // client unchanged.
                return client.getFeedChild(lang);
            }
        };
    }
}
