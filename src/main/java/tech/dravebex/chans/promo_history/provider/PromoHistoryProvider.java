/*
 * Declares the promo-history data contract: local storage reads and writes of promo items and feed
 * items, plus a remote pending count, each returned as an RxJava Observable.
 */
package tech.dravebex.chans.promo_history.provider;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.PromoHistoryItem;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;

public interface PromoHistoryProvider {
    Observable<Void> clearLocalItems();

    Observable<Void> setLocalItems(List<PromoHistoryItem> promoHistoryItemList);

    Observable<List<FeedItem>> getLocalFeedItems(String uuid);

    Observable<Long> getRemotePendingCount(String domain);

    Observable<List<PromoHistoryItem>> getLocalItems();
}
