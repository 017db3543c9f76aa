/*
 * Dagger module that binds FeedProfileMultipleProvider, annotated @ViewScope, to a variant whose
 * remote channel request ends in a network-type RetrofitException. Local storage still goes
 * through RealmClient via the shared base class.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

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
public class FeedProfileMultipleProviderIOError {

    @Provides
    @ViewScope
    FeedProfileMultipleProvider provide(RealmClient realm) {
        return new FeedProfileMultipleProviderAbs(realm) {

            // Fails with a network error after a short delay
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String uuid) {
                // The null item only times the delay, and concatMap swaps it for the error.
                // Subscribers get no onNext, only onError after two seconds on the delay
                // operator's default scheduler.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(list -> Observable
                                .error(RetrofitException
                                        .networkError(new IOException())));
            }
        };
    }
}
