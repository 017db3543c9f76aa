/*
 * Defines feed access as Observables. It covers remote child items for a language and local
 * storage: listing, storing and clearing wrapper items, and creating or finding a wrapper item for
 * a date.
 */
package tech.dravebex.chans.common.provider.feed;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;

public interface FeedProvider {

    Observable<FeedSourceItem> getRemoteChildItems(String lang);

    Observable<List<FeedWrapperItem>> getLocalItems();

    Observable<Void> setItem(FeedWrapperItem item);

    Observable<Void> clearLocalItems();

    Observable<FeedWrapperItem> createDateItem(long parentDate);

    Observable<FeedWrapperItem> findDateItem(String date);

}
