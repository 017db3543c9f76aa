/*
 * Supplies a feed provider whose remote fetch always fails with a network error after a two-second
 * wait. Local storage behaves as in the shared base class.
 */
package tech.dravebex.chans.common.provider.feed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FeedProviderIOError {

    @ViewScope
    @Provides
    FeedProvider provide(RealmClient realm) {
        return new FeedProviderAbs(realm) {
            @Override
            public Observable<FeedSourceItem> getRemoteChildItems(String lang) {

                // just(null) emits one placeholder after the delay, and concatMap replaces it with
                // the error, so subscribers get no items. The IOException is built anew on each
                // subscription, inside the lambda.
                return Observable.just(null).delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(x -> {
                            return Observable.error(RetrofitException.networkError(
                                    new IOException()));
                        });
            }

        };
    }


}
