/*
 * Dagger module that binds FeedProfileMultipleProvider, annotated @ViewScope, to a variant whose
 * remote channel list is built in memory with no network request. Local storage still uses
 * RealmClient through the shared base class.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProfileMultipleProviderMock {

    @Provides
    @ViewScope
    FeedProfileMultipleProvider provide(RealmClient realm) {
        return new FeedProfileMultipleProviderAbs(realm) {

            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String uuid) {
                // defer rebuilds the list for each subscriber, so every subscription gets its own
                // 40 new objects. The lang and uuid arguments are ignored.
                return Observable.defer(() -> {
                    List<ChannelSourceData> items = new ArrayList<>();
                    for (int i = 0; i < 40; i++) {
                        ChannelSourceData item = new ChannelSourceData();
                        // Indices run from 0 to 39, so each uuid is unique within one list.
                        item.uuid = "FeedProfileMChannelItem" + i;
                        item.title = "Канал " + i;
                        item.image_small = "http://cdn-st2.rtr-vesti.ru/p/b_1223045.jpg";
                        item.description = "Описание " + i;
                        items.add(item);
                    }
                    return Observable.just(items);
                });
            }
        };
    }
}
