/*
 * Dagger module that binds FeedProfileMultipleProvider, annotated @ViewScope, to a variant that
 * reads local storage through RealmClient via the shared base class and fetches remote channels
 * from DatabaseApi.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProfileMultipleProviderImpl {

    @Provides
    @ViewScope
    FeedProfileMultipleProvider provide(
            RealmClient realm,
            DatabaseApi client) {
        return new FeedProfileMultipleProviderAbs(realm) {

            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String uuid) {
                // The arguments pass through in order, lang then uuid, and the client's Observable
                // is returned untouched.
                return client.getChannelsByFeedUuid(lang, uuid);
            }
        };
    }
}
