/*
 * Receives clicks on a feed post's image, split by single or multiple channel.
 */
package tech.dravebex.chans.feed.adapter;

import tech.dravebex.chans.common.model.feed.feed.FeedItem;

public interface FeedListener {
    void getFeedProfileSingle(FeedItem item);
    void getFeedProfileMultiple(FeedItem item);
}
