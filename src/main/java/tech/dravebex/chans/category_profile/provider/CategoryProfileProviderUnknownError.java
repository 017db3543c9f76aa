/*
 * Dagger module that binds CategoryProfileProvider, at view scope, to a version whose remote fetch
 * fails with a plain RuntimeException rather than a RetrofitException. Local Realm operations are
 * inherited unchanged from the shared base class.
 */
package tech.dravebex.chans.category_profile.provider;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoryProfileProviderUnknownError {
    @Provides
    @ViewScope
    CategoryProfileProvider provide(RealmClient realm) {
        return new CategoryProfileProviderAbs(realm) {
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String categoryUuid) {
                // A single null placeholder is delayed 2000 ms and replaced by the error.
                // Subscribers get onError with a RuntimeException and no items, about two seconds
                // after subscribing, whatever the language or category passed.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(whatever -> Observable.error(
                                new RuntimeException("poshel nafig")
                        ));
            }
        };
    };

}
