/*
 * Declares the operations the purchase screen relies on, each returned as an RxJava Observable:
 * listing in-app offers and a free item, starting a purchase, observing purchase updates,
 * consuming a purchase token, posting a feed item, deleting the stored promo data and image, a
 * destroy step, and building a FeedSourceItem from its parts.
 */
package tech.dravebex.chans.purchase.provider;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;

public interface PurchaseProvider {

    Observable<List<PurchaseGetItem>> getInAppItems();

    Observable<PurchaseGetItem> getFreeItem();

    Observable<String> postFeedItem(
        String lang,
        FeedSourceItem feedSourceItem
    );

    Observable<Void> purchase(String sku);

    Observable<PurchaseUpdateTuple> purchaseUpdate();

    Observable<Void> consume(String purchaseToken);

    Observable<Void> destroy();

    Observable<Void> deletePromoData();

    Observable<Void> deletePromoImage();

    Observable<FeedSourceItem> transform(
        String authorUuid,
        String paymentType,
        PromoSerializableData data,
        ChannelSourceData sourceData
    );
}
