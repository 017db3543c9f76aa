/*
 * Supplies a feed provider whose remote fetch completes at once without emitting any item. Local
 * storage comes from the base class.
 */
package tech.dravebex.chans.common.provider.feed;

import java.util.ArrayList;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FeedProviderNoItems {

    @ViewScope
    @Provides
    FeedProvider provide(RealmClient realm) {
        return new FeedProviderAbs(realm) {
            @Override
            public Observable<FeedSourceItem> getRemoteChildItems(String lang) {
                return Observable.defer(() -> {

                    // Subscribers get onCompleted with no onNext and no delay. This is the
                    // empty-feed case, not an error.
                    return Observable.from(new ArrayList<FeedSourceItem>());
                });
            }
        };
    }


}
