/*
 * Supplies a PromoHistoryProvider with real local storage and a fixed remote pending count, so
 * screens can run without the network.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PromoHistoryProviderMock {
    private static final String TAG = PromoHistoryProviderMock.class.getSimpleName();

    @ViewScope
    @Provides
    PromoHistoryProvider provide(RealmClient realmClient, DeepLinkApi deepLinkApi) {
        return new PromoHistoryProviderAbs(realmClient, deepLinkApi) {
            @Override
            public Observable<Long> getRemotePendingCount(String domain) {
                // Emits 10 at once and completes, without delay or error, ignoring the domain
                // argument.
                return Observable.just(10L);
            }
        };
    }

}
