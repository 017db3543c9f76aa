/*
 * Supplies the PurchaseProvider used in normal operation: offers, purchases, purchase updates and
 * consumption go to the injected in-app client, feed posting goes to the database API, and the
 * remaining operations come from PurchaseProviderAbs.
 */
package tech.dravebex.chans.purchase.provider;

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
public class PurchaseProviderImpl {

    @Provides
    @ViewScope
    PurchaseProvider provide(
        StringClient stringClient,
        FileClient fileClient,
        InAppApi inAppClient,
        DatabaseApi databaseApi) {

        // databaseApi is not part of the base constructor, so the anonymous subclass captures it
        // from the enclosing method parameter.
        return new PurchaseProviderAbs(stringClient, fileClient, inAppClient) {
            @Override
            public Observable<List<PurchaseGetItem>> getInAppItems() {
                // Each offer is mapped through a PurchaseGetItem constructor and toList gathers
                // them into one list, emitted only after getOffers completes; an offer stream that
                // never completes yields no list, and an empty one yields an empty list.
                return inAppClient
                    .getOffers()
                    .map(PurchaseGetItem::new)
                    .toList();
            }

            @Override
            public Observable<String> postFeedItem(String lang, FeedSourceItem feedSourceItem) {
                return databaseApi.postFeedItem(lang, feedSourceItem);
            }

            @Override
            public Observable<Void> purchase(String sku) {
                return inAppClient.purchase(sku);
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
