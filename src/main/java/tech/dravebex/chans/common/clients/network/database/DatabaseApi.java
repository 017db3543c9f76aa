package tech.dravebex.chans.common.clients.network.database;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;

/**
 * Remote data store operations; most take an auth token as the first argument, while the feed
 * methods key on a user uuid instead.
 */
public interface DatabaseApi {

    Observable<String> postNewChannel(String token, ChannelSourceData channel);

    Observable<List<ChannelSourceData>> getChannelsByCategoryUuid(String token, String categoryUuid);

    Observable<List<CategorySourceItem>> getCategories(String token);

    Observable<ChannelSourceData> getChannelProfile(String token, String channelUuid);

    Observable<List<ChannelSourceData>> getSearchResult(String token, String domain);

    Observable<List<ChannelSourceData>> getChannelsByDomain(String token, String domain);

    Observable<List<ReviewSourceData>> getReviews(String token, String channelUuid);

    Observable<ReviewSourceData> getReviewByUserUuid(String token, String channelUuid, String userUuid);

    /**
     * The caller supplies the uuid for the new review, so it must be unique per channel.
     */
    Observable<Void> postNewReview(String token, String channelUuid, String newUuid, ReviewSourceData review);

    Observable<Void> deletePendings(String token);

    Observable<FeedSourceItem> getFeedChild(String childUuid);

    Observable<FeedSourceItem> getFeedItem(String userUuid, String feedUuid);

    Observable<String> postFeedItem(String userUuid, FeedSourceItem item);

    Observable<Void> setFeedItemPaid(String userUuid, String itemUuid);

    /**
     * Emits the number of pending entries for the token's scope.
     */
    Observable<Long> getPendingCount(String token);

    Observable<List<ChannelSourceData>> getChannelsByFeedUuid(String token, String feedUuid);
}
