/*
 * Supplies a PurchaseProvider that answers the backend-facing operations with fixed local values
 * and no delay: four sample offers, an immediate null for purchase and consume, a single purchase
 * update, and a single string for feed posting. The free item, promo deletion, transform and
 * destroy are inherited and still use the injected string, file and in-app clients.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PurchaseProviderMock {

    private static final String TAG = PurchaseProviderMock.class.getSimpleName();

    @Provides
    @ViewScope
    PurchaseProvider provide(StringClient stringClient, FileClient fileClient, InAppApi inAppClient) {
        return new PurchaseProviderAbs(stringClient, fileClient, inAppClient) {

            @Override
            public Observable<List<PurchaseGetItem>> getInAppItems() {
                // The list is created when getInAppItems is called and filled in doOnNext before
                // downstream sees it, so a subscriber gets one list of four items whose price
                // string matches the numeric value, such as "3000" and 3000.
                return Observable
                    .<List<PurchaseGetItem>>just(new ArrayList<>())
                    .doOnNext(items -> {
                        items.add(
                            new PurchaseGetItem(
                                "title1",
                                "description1",
                                "feed_chans.2h",
                                "3000",
                                3000
                            )
                        );

                        items.add(
                            new PurchaseGetItem(
                                "title2",
                                "description2",
                                "ktch_chans.6h",
                                "100500",
                                100500
                            )
                        );

                        items.add(
                            new PurchaseGetItem(
                                "title3",
                                "description3",
                                "ktch_chans.1d",
                                "1000",
                                1000
                            )
                        );

                        items.add(
                            new PurchaseGetItem(
                                "title4",
                                "description4",
                                "ktch_chans.4ever",
                                "500",
                                500
                            )
                        );
                    });
            }

            @Override
            public Observable<String> postFeedItem(String lang, FeedSourceItem feedSourceItem) {
                // Emits one empty string immediately and completes, ignoring lang and
                // feedSourceItem.
                return Observable.just("");
            }

            @Override
            public Observable<Void> purchase(String sku) {
                // just(null) emits a single null onNext before completing, so callers waiting for
                // a Void item still proceed; the sku is ignored.
                return Observable.just(null);
            }

            @Override
            public Observable<PurchaseUpdateTuple> purchaseUpdate() {
                // Emits exactly one tuple built from 0 and null, then completes, so a subscriber
                // never sees further updates.
                return Observable.just(new PurchaseUpdateTuple(0, null));
            }

            @Override
            public Observable<Void> consume(String purchaseToken) {
                return Observable.just(null);
            }
        };
    }
}
