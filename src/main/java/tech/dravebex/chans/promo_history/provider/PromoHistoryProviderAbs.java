/*
 * Implements the local-storage half of the contract by passing each call straight to the Realm
 * client, and leaves the remote pending count for subclasses to supply.
 */
package tech.dravebex.chans.promo_history.provider;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.PromoHistoryItem;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;

public abstract class PromoHistoryProviderAbs implements PromoHistoryProvider {
    private static final String TAG = PromoHistoryProviderAbs.class.getSimpleName();
    private RealmClient realmClient;
    private DeepLinkApi deepLinkApi;

    public PromoHistoryProviderAbs(RealmClient realmClient, DeepLinkApi deepLinkApi) {
        this.realmClient = realmClient;
        this.deepLinkApi = deepLinkApi;
    }

    // DB
    @Override
    public Observable<Void> clearLocalItems() {
        // Removes every stored PromoHistoryItem; the Void type means the returned Observable
        // carries no usable data.
        return realmClient.clearRealm(PromoHistoryItem.class);
    }

    @Override
    public Observable<Void> setLocalItems(List<PromoHistoryItem> items) {
        return realmClient.copyToRealm(items);
    }


    @Override
    public Observable<List<FeedItem>> getLocalFeedItems(String authorUuid) {
        // Matches stored FeedItem rows whose authorUuid field equals the argument; the field name
        // is passed as a string, so renaming the model field means changing it here too.
        return realmClient.getListEquals(FeedItem.class,"authorUuid",authorUuid);
    }

    @Override
    public Observable<List<PromoHistoryItem>> getLocalItems() {
        return realmClient.getList(PromoHistoryItem.class);
    }
}
