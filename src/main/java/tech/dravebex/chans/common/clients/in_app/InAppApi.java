/*
 * Reactive contract for in-app billing: offers as SkuDetails, a stream of purchase updates, and
 * purchase, consume and teardown actions signalled through Observable<Void>.
 */
package tech.dravebex.chans.common.clients.in_app;

import com.android.billingclient.api.SkuDetails;

import rx.Observable;

import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;

public interface InAppApi {
    /**
     * Product id strings to pass to purchase; the two-hour id uses a different prefix from the
     * others.
     */
    String ONE_DAY = "ktch_chans.1d";
    String TWO_HOURS = "feed_chans.2h";
    String SIX_HOURS = "ktch_chans.6h";
    String FOREVER_FREE = "ktch_chans.4ever_free";
    String FOREVER_PAID = "ktch_chans.4ever";

    Observable<SkuDetails> getOffers();

    Observable<PurchaseUpdateTuple> getPurchaseUpdates();

    Observable<Void> purchase(String sku);

    Observable<Void> consume(String purchaseToken);

    Observable<Void> destroy();
}
