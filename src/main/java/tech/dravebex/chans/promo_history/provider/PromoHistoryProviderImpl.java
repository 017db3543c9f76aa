/*
 * Supplies the network-backed PromoHistoryProvider, whose pending count comes from the DatabaseApi
 * while local storage goes through the shared base class.
 */
package tech.dravebex.chans.promo_history.provider;

import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PromoHistoryProviderImpl {

    @ViewScope
    @Provides
    PromoHistoryProvider provide(DatabaseApi client, RealmClient realmClient, DeepLinkApi deepLinkApi) {
        return new PromoHistoryProviderAbs(realmClient, deepLinkApi) {
            @Override
            public Observable<Long> getRemotePendingCount(String domain) {
                // The domain is forwarded unchanged and the client's Observable is returned as is,
                // so its values and errors reach subscribers directly.
                return client.getPendingCount(domain);
            }
        };
    }

}
