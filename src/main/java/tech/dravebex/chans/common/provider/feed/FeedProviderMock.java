/*
 * Supplies a feed provider whose remote fetch emits a fixed list of 40 in-memory items instead of
 * calling a server. Local storage comes from the base class.
 */
package tech.dravebex.chans.common.provider.feed;

import java.util.ArrayList;
import java.util.List;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FeedProviderMock {

    @ViewScope
    @Provides
    FeedProvider provide(RealmClient realm) {
        return new FeedProviderAbs(realm) {
            @Override
            public Observable<FeedSourceItem> getRemoteChildItems(String lang) {
                // defer rebuilds the list on every subscription, so each subscriber gets new item
                // objects and changes made by one do not affect another.
                return Observable.defer(() -> {

                    List<FeedSourceItem> items = new ArrayList<>();
                    for (int i = 0; i < 40; i++) {
                        FeedSourceItem item = new FeedSourceItem();
                        // Every fourth index (0, 4, …, 36) gives ten items that have only a date
                        // and no uuid. The other thirty get a uuid such as feetProfileSingle5 for
                        // i = 5. All forty carry the same date value.
                        if (i % 4 == 0) {
                            item.date = 1512490676;
                        } else {

                            item.uuid = "feetProfileSingle" + i;
                            item.date = 1512490676;
                        }
                        items.add(item);
                    }

                    return Observable.from(items);
                });
            }
        };
    }


}
