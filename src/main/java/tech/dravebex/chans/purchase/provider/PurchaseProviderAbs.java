/*
 * Holds the PurchaseProvider operations that do not depend on the billing or network backend, so
 * each module subclass only supplies getInAppItems, postFeedItem, purchase, purchaseUpdate and
 * consume. The free item is assembled from three string resources, promo deletion goes to the file
 * client, transform wraps its arguments, and destroy goes to the in-app client.
 */
package tech.dravebex.chans.purchase.provider;

import rx.Observable;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;

public abstract class PurchaseProviderAbs implements PurchaseProvider {

    private StringClient stringClient;
    private FileClient fileClient;
    private InAppApi inAppClient;

    public PurchaseProviderAbs(StringClient stringClient, FileClient fileClient, InAppApi inAppClient) {
        this.stringClient = stringClient;
        this.fileClient = fileClient;
        this.inAppClient = inAppClient;
    }

    @Override
    public Observable<PurchaseGetItem> getFreeItem() {
        // zip waits for one emission from each of the three string lookups before building the
        // item, so an error in any lookup errors the result and an empty lookup means nothing is
        // emitted; the SKU is fixed and the last argument is 0L.
        return Observable
            .zip(
                stringClient.getStringById(R.string.promo_purchase_item_free_title),
                stringClient.getStringById(R.string.promo_purchase_item_free_description),
                stringClient.getStringById(R.string.promo_purchase_item_free_price),
                (title, description, price) -> new PurchaseGetItem(
                    title,
                    description,
                    "ktch_chans.4ever_free",
                    price,
                    0L
                )
            );
    }

    @Override
    public Observable<Void> deletePromoData() {
        return fileClient.deletePublicFile(FileClient.PROMO_DATA_NAME);
    }

    @Override
    public Observable<Void> deletePromoImage() {
        return fileClient.deletePublicImage(FileClient.PROMO_IMAGE_NAME);
    }

    @Override
    public Observable<FeedSourceItem> transform(
        String authorUuid,
        String paymentType,
        PromoSerializableData data,
        ChannelSourceData sourceData
    ) {
        // The item is built when transform is called and emitted once to each subscriber; nothing
        // is fetched or checked here.
        return Observable
            .just(new FeedSourceItem(
                authorUuid,
                paymentType,
                data,
                sourceData
            ));
    }

    @Override
    public Observable<Void> destroy() {
        return inAppClient.destroy();
    }
}
