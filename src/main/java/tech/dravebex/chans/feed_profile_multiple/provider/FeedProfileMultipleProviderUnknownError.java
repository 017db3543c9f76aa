/*
 * Dagger module that binds FeedProfileMultipleProvider, annotated @ViewScope, to a variant whose
 * remote channel request ends in a plain RuntimeException rather than a RetrofitException. Local
 * storage still uses RealmClient through the shared base class.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProfileMultipleProviderUnknownError {

    @Provides
    @ViewScope
    FeedProfileMultipleProvider provide(RealmClient realm) {
        return new FeedProfileMultipleProviderAbs(realm) {

            // Fails with an unexpected runtime error after a short delay
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String uuid) {
                // The RuntimeException is created inside concatMap when the delayed null arrives,
                // so each subscription gets a new one after two seconds.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(list -> Observable
                                .error(new RuntimeException("poshel nafig")));
            }
        };
    }
}
