/*
 * Builds the promo history list: once storage is confirmed mounted, it clears the locally stored
 * items and loads feed items for the device id, creating and saving an id if none exists. Each
 * feed item becomes a PromoHistoryItem, and the finished list is stored locally before it is
 * emitted. Feed items with one particular payment type also get a remote pending count and a deep
 * link for their first channel's domain. restore returns the stored list and falls back to init
 * when that list is empty. Every step is chained with concatMap, so each starts only after the
 * previous one emits, and any error, such as the not-mounted code, ends the stream.
 */
package tech.dravebex.chans.promo_history.usecase;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

import tech.dravebex.chans.common.model.PromoHistoryItem;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.promo_history.provider.PromoHistoryProvider;
import tech.dravebex.common.exceptions.ErrorCodeException;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class PromoHistoryUseCase {

    /**
     * Error code carried by the ErrorCodeException that is emitted when storage is not mounted, so
     * subscribers can tell this failure apart from others.
     */
    public static final int NOT_MOUNTED_ERROR = 202;

    /**
     * Upper bound handed to every forever-promo item together with its pending count.
     */
    private final long maxPendings;
    private FileProvider fileProvider;
    private PromoHistoryProvider promoHistoryProvider;
    private DeepLinkUseCase deepLinkUseCase;

    private static final String TAG = "DeepLinkUseCase";

    @Inject
    public PromoHistoryUseCase(DeepLinkUseCase deepLinkUseCase, PromoHistoryProvider promoHistoryProvider, FileProvider fileProvider, @Named("maxPendings") long maxPendings) {
        this.deepLinkUseCase = deepLinkUseCase;
        this.promoHistoryProvider = promoHistoryProvider;
        this.fileProvider = fileProvider;
        this.maxPendings = maxPendings;
    }

    public Observable<List<PromoHistoryItem>> init() {

        return checkMounted()
                // clear local items
                .concatMap(aVoid ->
                        promoHistoryProvider.clearLocalItems()
                )
                // get list
                .concatMap(aVoid ->
                        getUserUuid()
                                .concatMap(promoHistoryProvider::getLocalFeedItems)
                )
                // convert items
                .concatMap(feedItems -> Observable.from(feedItems))
                .concatMap(feedItem -> "ktch_chans.4ever_free".equals(feedItem.getPaymentType()) ?
                        getForeverPromoItem(feedItem) :
                        Observable.just(new PromoHistoryItem(feedItem))
                )
                .toList()
                // add to repo
                .concatMap(items -> promoHistoryProvider.setLocalItems(items)
                        .map(aVoid -> items)
                );
    }

    public Observable<List<PromoHistoryItem>> restore() {

        return promoHistoryProvider.getLocalItems()
                .concatMap(items -> items.size() > 0 ? Observable.just(items) : init());
    }

    private Observable<Void> checkMounted() {
        // Emits a single null as a Void signal when mounted; otherwise it errors, so init stops
        // before clearing anything.
        return fileProvider.checkMounted()
                .concatMap(isMounted -> !isMounted ? raiseException(NOT_MOUNTED_ERROR) : Observable.just(null));
    }

    private Observable<String> getUserUuid() {
        // A generated id is emitted only after setDeviceId emits, so later steps never use an
        // unsaved id.
        return fileProvider.getDeviceId()
                .concatMap(deviceId -> deviceId == null ?
                        fileProvider.generateDeviceId()
                                .concatMap(generatedId ->
                                        fileProvider.setDeviceId(generatedId)
                                                .map(aVoid -> generatedId)
                                ) : Observable.just(deviceId)
                );
    }

    private Observable<PromoHistoryItem> getForeverPromoItem(FeedItem feedItem) {
        // Only the first channel counts: channels A and B are looked up by A's domain. The pending
        // count is fetched before the deep link.
        return Observable.from(feedItem.getChannels())
                .take(1)
                .map(channelData -> channelData.getDomain())
                .concatMap(domain -> promoHistoryProvider.getRemotePendingCount(domain)
                        .concatMap(pendingCount -> deepLinkUseCase.getDeepLink(domain)
                                .map(deepLink -> new PromoHistoryItem(pendingCount, maxPendings, deepLink, feedItem))
                        )
                );
    }

    /**
     * Generic so it can fill any branch type inside a concatMap.
     */
    private <T> Observable<T> raiseException(int errCode) {
        return Observable.error(new ErrorCodeException(errCode));
    }

}
