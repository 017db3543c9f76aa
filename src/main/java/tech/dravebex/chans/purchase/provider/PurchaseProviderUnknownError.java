/*
 * Supplies a PurchaseProvider for the view scope in which every in-app operation fails: each
 * method emits a single null, holds it for 2000 ms, then swaps it for a RuntimeException, so
 * subscribers get onError after about two seconds and never onNext. The three clients only pass
 * through to the PurchaseProviderAbs constructor.
 */
package tech.dravebex.chans.purchase.provider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;
import tech.dravebex.common.injection.ViewScope;

@Module
public class PurchaseProviderUnknownError {

    @Provides
    @ViewScope
    PurchaseProvider provide(StringClient stringClient, FileClient fileClient, InAppApi inAppClient) {
        // The anonymous subclass overrides getInAppItems, postFeedItem, purchase, purchaseUpdate
        // and consume, so none of these reach the clients handed to the base class.
        return new PurchaseProviderAbs(stringClient, fileClient, inAppClient) {
            @Override
            public Observable<List<PurchaseGetItem>> getInAppItems() {
                // The cast gives just() the item type the signature needs; delay runs on RxJava's
                // computation scheduler by default, so the error arrives on that thread unless the
                // caller re-schedules it.
                return Observable.just((List<PurchaseGetItem>) null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(ignored -> Observable.error(new RuntimeException("poshel nafig")));
            }

            @Override
            public Observable<String> postFeedItem(String lang, FeedSourceItem data) {
                return Observable.just((String) null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(ignored -> Observable.error(new RuntimeException("poshel nafig")));
            }

            @Override
            public Observable<Void> purchase(String sku) {
                return Observable.just((Void) null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(ignored -> Observable.error(new RuntimeException("poshel nafig")));
            }

            @Override
            public Observable<PurchaseUpdateTuple> purchaseUpdate() {
                return Observable.just((PurchaseUpdateTuple) null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(ignored -> Observable.error(new RuntimeException("poshel nafig")));
            }

            @Override
            public Observable<Void> consume(String purchaseToken) {
                return Observable.just((Void) null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(ignored -> Observable.error(new RuntimeException("poshel nafig")));
            }
        };
    }

}
