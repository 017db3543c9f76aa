/*
 * Dagger module that binds CategoryProfileProvider, at view scope, to an instance whose remote
 * channel fetch always fails as a network error. Local storage still works through the shared
 * Realm-backed base class, so only the remote path can be exercised against a lost connection.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoryProfileProviderIOError {
    @Provides
    @ViewScope
    CategoryProfileProvider provide(RealmClient realm) {
        return new CategoryProfileProviderAbs(realm) {
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String categoryUuid) {
                // Emits one null placeholder, delays it 2000 ms on RxJava's default delay
                // scheduler, then swaps it for an error. Subscribers see no items, just onError
                // carrying a network-type RetrofitException that wraps a bare IOException, about
                // two seconds after subscribing.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(whatever -> Observable.error(
                                RetrofitException.networkError(
                                        new IOException()
                                )
                        ));
            }
        };
    };

}
