/*
 * Runs the paid or free promotion flow as RxJava chains: it lists purchasable items, rejects
 * channels that already have a feed item, buys and consumes an in-app product when needed, then
 * uploads two scaled copies of the promo image and posts a feed item. Steps are joined with
 * concatMap, so they run strictly in order and an error at any step ends the whole chain.
 * promoData is filled in with the uploaded image results and later read when the feed item is
 * built.
 */
package tech.dravebex.chans.purchase;

import android.util.Log;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tech.dravebex.chans.common.model.add_channel.AddChannelResponseData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.promo.PromoSerializableData;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.upload.UploadProvider;
import tech.dravebex.chans.purchase.provider.PurchaseProvider;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class PurchaseUseCase {


    /**
     * Error code emitted by checkChannelFeedId; public so callers can match it on the
     * ErrorCodeException.
     */
    public static final int FEED_ITEM_ALREADY_CREATED = 307;
    private static final String PREFIX = "feed_promotion_";
    /**
     * The two postfixes, passed to the upload provider, tell the full-size upload from the small
     * watch upload.
     */
    private static final String POSTFIX_NORMAL = "";
    private static final String POSTFIX_WATCH = "_watch";
    private static final String TAG = "PurchaseUseCase";

    private PurchaseProvider purchaseProvider;
    private UploadProvider uploadProvider;
    private FileProvider fileProvider;
    private LocaleProvider localeProvider;

    @Inject
    public PurchaseUseCase(PurchaseProvider purchaseProvider, UploadProvider uploadProvider, FileProvider fileProvider, LocaleProvider localeProvider) {
        this.purchaseProvider = purchaseProvider;
        this.uploadProvider = uploadProvider;
        this.fileProvider = fileProvider;
        this.localeProvider = localeProvider;
    }

    public Observable<List<PurchaseGetItem>> get() {
        // The free item comes first, then each in-app list is flattened into single items;
        // toSortedList emits one list only after both sources complete, ordered by
        // PurchaseGetItem's natural ordering.
        return purchaseProvider.getFreeItem()
                .concatWith(
                        purchaseProvider.getInAppItems()
                                .concatMap(Observable::from))
                .toSortedList();
    }

    public Observable<Void> checkChannelFeedId(AddChannelResponseData channel) {
        // A null id or the literal "unspecified" means no feed item yet and emits one null; any
        // other value fails with FEED_ITEM_ALREADY_CREATED.
        return Observable.just(channel.getSource().id_feed)
                .concatMap(id_feed -> id_feed != null && !"unspecified".equals(id_feed) ? raiseException(FEED_ITEM_ALREADY_CREATED) : Observable.just(null));
    }

    public Observable<Void> post(String productId, PromoSerializableData promoData, AddChannelResponseData channel) {
        // The free product skips the purchase step and goes straight to creating the feed item.
        if (productId.equals("ktch_chans.4ever_free")) {
            return createFeedItem(productId, promoData, channel);
        }

        return purchase(productId)
                .concatMap(aVoid -> createFeedItem(productId, promoData, channel));
    }

    private Observable<Void> purchase(String productId) {
        // Only the first purchase update after the request is taken, and the token of its first
        // purchase is consumed so the product can be bought again; provider calls start on the
        // main thread and results arrive on the io scheduler.
        return purchaseProvider.purchase(productId)
                .concatMap(aVoid -> purchaseProvider.purchaseUpdate().take(1))
                .doOnNext(purchasesUpdated -> Log.d(TAG, purchasesUpdated.toString()))
                .concatMap(purchasesUpdated -> purchaseProvider.consume(purchasesUpdated.getPurchases().get(0).getPurchaseToken()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io());
    }

    private Observable<Void> createFeedItem(String productId, PromoSerializableData promoData, AddChannelResponseData channel) {
        // The 800x800 upload result is stored before the 160x160 watch upload starts, both at
        // quality 85; temp images are deleted only after both uploads.
        return uploadImage(channel.getSource().uuid, PREFIX, POSTFIX_NORMAL, promoData.getImage(), 800, 800, 85)
                .doOnNext(promoData::setUploadedImage)
                .concatMap(v -> uploadImage(channel.getSource().uuid, PREFIX, POSTFIX_WATCH, promoData.getImage(), 160, 160, 85))
                .doOnNext(promoData::setUploadedWatchImage)
                .concatMap(v -> fileProvider.deleteTempImages())
                .concatMap(v -> postFeedItem(productId, promoData, channel.getSource()));
    }

    private Observable<String> uploadImage(String channelUuid, String prefix, String postfix, String image, int scaleWidth, int scaleHeight, int resizeQuality) {
        // Each upload gets its own temp file: the scaled bitmap is written to it at the given
        // quality and then uploaded.
        return fileProvider.createTempImage()
                .concatMap(tempImage -> fileProvider.scaleBitmap(image, scaleWidth, scaleHeight)
                        .concatMap(bitmap -> fileProvider.fromBitmap(bitmap, tempImage, resizeQuality))
                        .concatMap(aVoid -> uploadProvider.uploadImage(channelUuid, prefix, postfix, tempImage))
                        .delay(1, TimeUnit.SECONDS, Schedulers.io()));// one-second pause after each upload
    }

    private Observable<Void> postFeedItem(String productId, PromoSerializableData promoData, ChannelSourceData channel) {
        // The device id serves as the user uuid; after posting, the stored promo data and image
        // are removed.
        return getUserUuid()
                .concatMap(uuid -> purchaseProvider.transform(uuid, productId, promoData, channel))
                .concatMap(feedMessage -> localeProvider.getLang()
                        .concatMap(lang -> purchaseProvider.postFeedItem(lang, feedMessage)))
                .concatMap(key -> purchaseProvider.deletePromoData())
                .concatMap(aVoid -> purchaseProvider.deletePromoImage());
    }

    public Observable<Void> destroy() {
        return purchaseProvider.destroy();
    }

    private Observable<String> getUserUuid() {
        // A stored id is reused; otherwise a new one is generated, saved, and emitted, so later
        // calls get the same id.
        return fileProvider.getDeviceId()
                .concatMap(deviceId -> {
                    if (deviceId != null) {
                        return Observable.just(deviceId);
                    }

                    return fileProvider.generateDeviceId()
                            .concatMap(uuid -> fileProvider.setDeviceId(uuid).map(aVoid -> uuid));
                });
    }

    /**
     * Generic so the error fits whichever Observable type the caller's chain expects.
     */
    private <T> Observable<T> raiseException(int errorCode) {
        return Observable.error(new ErrorCodeException(errorCode));
    }
}
