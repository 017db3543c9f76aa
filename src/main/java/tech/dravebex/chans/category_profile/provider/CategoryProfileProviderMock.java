/*
 * Dagger module that binds CategoryProfileProvider, at view scope, to a version whose remote fetch
 * returns a fixed in-memory list of channels instead of calling a server. Local operations still
 * go to Realm through the shared base class.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoryProfileProviderMock {
    @Provides
    @ViewScope
    CategoryProfileProvider provide(RealmClient realm) {
        return new CategoryProfileProviderAbs(realm) {
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String categoryUuid) {
                return Observable
                        .defer(() -> {
                            List<ChannelSourceData> items = new ArrayList<>();

                            // Always yields exactly 40 items, ignoring lang and categoryUuid. For
                            // index 3, the uuid is the fixed prefix plus "3", and the title and
                            // description likewise end in " 3".
                            for (int i = 0; i < 40; i++) {
                                ChannelSourceData item = new ChannelSourceData();
                                item.uuid = "FeedProfileMChannelItem" + i;
                                item.title = "Канал " + i;
                                // Every item gets the same image address; only uuid, title and
                                // description vary with the index.
                                item.image_small = "http://cdn-st2.rtr-vesti.ru/p/b_1223045.jpg";
                                item.description = "Описание " + i;
                                items.add(item);
                            }

                            // Emits the whole list as one item and then completes, with no delay.
                            return Observable.just(items);
                        });
            }
        };
    };

}
