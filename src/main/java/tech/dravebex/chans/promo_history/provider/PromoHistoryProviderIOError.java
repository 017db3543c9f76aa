/*
 * Supplies a PromoHistoryProvider whose local storage calls work normally but whose remote pending
 * count always fails as a network error, for exercising error handling.
 */
package tech.dravebex.chans.promo_history.provider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PromoHistoryProviderIOError {

    @ViewScope
    @Provides
    PromoHistoryProvider provide(RealmClient realmClient, DeepLinkApi deepLinkApi) {
        return new PromoHistoryProviderAbs(realmClient, deepLinkApi) {
            // Simulates a network failure after a short delay
            @Override
            public Observable<Long> getRemotePendingCount(String domain) {
                // A null placeholder is delayed by 2000 ms and then swapped for an error, so
                // subscribers wait two seconds, receive no count, and get a RetrofitException
                // built from an IOException.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(nil -> Observable.error(RetrofitException.networkError(new IOException())));
            }
        };
    }

}
