/*
 * Declares paired accessors for a wrapper whose two links are a FeedDateItem and a FeedItem.
 */
package io.realm;

import tech.dravebex.chans.common.model.feed.feed.FeedDateItem;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;

public interface FeedWrapperItemRealmProxyInterface {
    FeedDateItem realmGet$dateItem();

    FeedItem realmGet$feedItem();

    void realmSet$dateItem(FeedDateItem dateItem);

    void realmSet$feedItem(FeedItem feedItem);
}
