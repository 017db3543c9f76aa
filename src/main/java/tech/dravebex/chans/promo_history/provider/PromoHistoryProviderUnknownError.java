/*
 * Supplies a PromoHistoryProvider with working local storage and a remote pending count that fails
 * with a plain RuntimeException rather than a Retrofit error.
 */
package tech.dravebex.chans.promo_history.provider;

import java.util.concurrent.TimeUnit;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PromoHistoryProviderUnknownError {

    @ViewScope
    @Provides
    PromoHistoryProvider provide(RealmClient realmClient, DeepLinkApi deepLinkApi) {
        return new PromoHistoryProviderAbs(realmClient, deepLinkApi) {
            // Simulates an unexpected failure after a short delay
            @Override
            public Observable<Long> getRemotePendingCount(String domain) {
                // After the 2000 ms delay the null placeholder is mapped to an error, so
                // subscribers get onError with no count after about two seconds.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(nil -> Observable.error(new RuntimeException("poshel nafig")));
            }
        };
    }

}
