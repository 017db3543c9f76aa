/*
 * Dagger module that supplies a view-scoped PurchaseProvider whose purchase operations go to the
 * in-app client. getInAppItems maps each offer to a PurchaseGetItem and collects them into one
 * list. purchase, purchaseUpdate and consume return the in-app client's observables unchanged, so
 * their timing and errors come from that client. postFeedItem only writes its input to the debug
 * log.
 */
package tech.dravebex.chans.purchase.provider;

import android.util.Log;

import dagger.Provides;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PurchaseProviderPurchaseImpl {

    private static final String TAG = "PurchaseProviderImpl";

    @Provides
    @ViewScope
    PurchaseProvider
    provide(StringClient stringClient, FileClient fileClient, InAppApi inAppClient, DatabaseApi databaseApi) {
        // The anonymous subclass keeps the method parameters, so inAppClient is read directly
        // here. The three clients are also handed to the base constructor.
        return new PurchaseProviderAbs(stringClient, fileClient, inAppClient) {
            @Override
            public Observable<List<PurchaseGetItem>> getInAppItems() {
                // toList emits one list only after getOffers completes.
                return inAppClient.getOffers().map(o -> new PurchaseGetItem(o)).toList();
            }

            @Override
            public Observable<String> postFeedItem(String lang, FeedSourceItem data) {
                // The log line calls data.toString(), so a null data throws NullPointerException
                // before any observable is returned.
                Log.d(TAG, data.toString());
                // In RxJava 1, just(null) emits one null and then completes, so callers see
                // success with no id string.
                return Observable.just(null);
            }

            @Override
            public Observable<Void> purchase(String skuId) {
                // No retry or mapping happens here; a failed purchase reaches the subscriber as
                // the in-app client's own error.
                return inAppClient.purchase(skuId);
            }

            @Override
            public Observable<PurchaseUpdateTuple> purchaseUpdate() {
                return inAppClient.getPurchaseUpdates();
            }

            @Override
            public Observable<Void> consume(String purchaseToken) {
                return inAppClient.consume(purchaseToken);
            }
        };
    }
}
