/*
 * Dagger module that binds CategoryProfileProvider, at view scope, to the working implementation.
 * Local storage comes from the shared Realm-backed base class, and remote channels from
 * DatabaseApi.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoryProfileProviderImpl {
    @Provides
    @ViewScope
    CategoryProfileProvider provide(RealmClient realm, DatabaseApi client) {
        return new CategoryProfileProviderAbs(realm) {
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String categoryUuid) {
                // Both arguments go to the API client unchanged, and its Observable is returned as
                // is.
                return client.getChannelsByCategoryUuid(lang, categoryUuid);
            }
        };
    };

}
