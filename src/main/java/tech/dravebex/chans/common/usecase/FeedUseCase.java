/*
 * Rebuilds the locally stored feed. It clears local items, reads the current language, fetches
 * remote source items for that language, and turns each one into a stored wrapper item. Only items
 * that are both paid and approved are kept, and their channels are ordered by subscriber count,
 * highest first. A date item is stored after the first item of each date, and getLocalItems reads
 * the stored list back. Steps are chained with RxJava 1 concatMap, so they run in sequence and
 * keep their order.
 */
package tech.dravebex.chans.common.usecase;

import io.realm.RealmList;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.common.provider.feed.FeedProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class FeedUseCase {
    private FeedProvider feedProvider;
    private LocaleProvider localeProvider;

    @Inject
    public FeedUseCase(FeedProvider feedProvider, LocaleProvider localeProvider) {
        this.feedProvider = feedProvider;
        this.localeProvider = localeProvider;
    }

    public Observable<FeedWrapperItem> initChildItems() {
        // The language lookup starts only when clearLocalItems emits; if it completes without
        // emitting, nothing after it runs.
        return feedProvider.clearLocalItems()
                .concatMap((aVoid) -> localeProvider.getLang()).concatMap((lang) -> {
                    // concatMap handles remote items one after another. Each item's date lookup
                    // therefore happens after earlier items' setItem calls have emitted.
                    return feedProvider.getRemoteChildItems(lang)
                            .concatMap((item) -> {
                                return processSourceItem(item);
                            });
                });
    }

    public Observable<List<FeedWrapperItem>> getLocalItems() {
        return feedProvider.getLocalItems();
    }

    /**
     * Emits the stored wrapper, followed by a new date item when none exists for its date. It
     * emits nothing at all when the item is filtered out.
     */
    final Observable<FeedWrapperItem> processSourceItem(FeedSourceItem item) {
        return Observable.just(new FeedItem(item))
                .filter((feedItem) -> {
                    // An item failing either flag makes this stream complete empty, so nothing is
                    // stored or emitted for it.
                    return feedItem.isPaid() && feedItem.isApproved();
                })
                .concatMap((feedItem) -> {
                    // Channels come from the source item's top_channels map and are attached to
                    // feedItem before it is wrapped.
                    return processChannels(item.top_channels.entrySet())
                            .doOnNext(feedItem::setChannels)
                            .map((channels) -> {
                                return feedItem;
                            });
                })
                .map((feedItem) -> {
                    return new FeedWrapperItem(feedItem);
                })
                .concatMap((wItem) -> {
                    // The value emitted by setItem is discarded and the wrapper is passed on.
                    return feedProvider.setItem(wItem)
                            .map((aVoid) -> {
                                return wItem;
                            });
                })
                .concatMap((wItem) -> {
                    // Add a date item after the first feed item of each date
                    return feedProvider.findDateItem(wItem.getFeedItem().getStrDate())
                            .concatMap((dItem) -> {
                                // The lookup uses the string date, while creation uses the numeric
                                // date. For example, the first item of a day emits itself and then
                                // a date item; a later item that finds that date item emits only
                                // itself.
                                return dItem != null ?
                                        Observable.just(wItem) :
                                        Observable.just(wItem)
                                                .concatWith(createDateItem(wItem.getFeedItem().getDate()));
                            });
                });
    }

    /**
     * Collects into a single RealmList, emitted once when the source completes. An empty set
     * yields one empty list.
     */
    private Observable<RealmList<ChannelData>> processChannels(Set<Map.Entry<String, ChannelSourceData>> items) {
        return Observable.from(items)
                .doOnNext((entry) -> {
                    // This writes the map key into the shared value object itself, so the source
                    // item's map is modified too.
                    entry.getValue().uuid = entry.getKey();
                })
                .map((entry) -> {
                    return new ChannelData(entry.getValue());
                })
                // Most subscribers first
                .sorted((data1, data2) -> {
                    // Negating the comparison sorts in descending order. For example, with counts
                    // 5 and 9, compare returns -1, negated to 1, so 9 comes first.
                    return -Integer.compare(data1.getSubscribers(), data2.getSubscribers());
                })
                .collect(() -> {
                    return new RealmList<>();
                }, (list, data) -> {
                    list.add(data);
                });
    }

    /**
     * Creates the date item through the provider, stores it, then emits that same item.
     */
    private Observable<FeedWrapperItem> createDateItem(long date) {
        return feedProvider.createDateItem(date)
                .concatMap((item) -> {
                    return feedProvider.setItem(item)
                            .map((aVoid) -> {
                                return item;
                            });
                });
    }
}
