package tech.dravebex.chans.common.clients.network.database;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;

/**
 * Remote data store operations; most take the language code, the root of the database tree, as
 * the first argument, while the pending-promotion methods take a channel domain.
 */
public interface DatabaseApi {

    Observable<String> postNewChannel(String lang, ChannelSourceData channel);

    Observable<List<ChannelSourceData>> getChannelsByCategoryUuid(String lang, String categoryUuid);

    Observable<List<CategorySourceItem>> getCategories(String lang);

    Observable<ChannelSourceData> getChannelProfile(String lang, String channelUuid);

    Observable<List<ChannelSourceData>> getSearchResult(String lang, String query);

    Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain);

    Observable<List<ReviewSourceData>> getReviews(String lang, String domain);

    Observable<ReviewSourceData> getReviewByUserUuid(String lang, String domain, String userUuid);

    /**
     * The review is stored under the user's uuid, so a user has one review per channel.
     */
    Observable<Void> postNewReview(String lang, String domain, String userUuid, ReviewSourceData review);

    Observable<Void> deletePendings(String domain);

    Observable<FeedSourceItem> getFeedChild(String lang);

    Observable<FeedSourceItem> getFeedItem(String lang, String feedUuid);

    Observable<String> postFeedItem(String lang, FeedSourceItem item);

    Observable<Void> setFeedItemPaid(String lang, String itemUuid);

    /**
     * Emits the number of pending entries for the channel's domain.
     */
    Observable<Long> getPendingCount(String domain);

    Observable<List<ChannelSourceData>> getChannelsByFeedUuid(String lang, String feedUuid);
}
