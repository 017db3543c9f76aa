/*
 * Contract for a single feed profile keyed by uuid: it reads, stores and clears the profile, reads
 * the matching FeedItem, adds or replaces reviews, and converts a FeedItem into profile data.
 * Every method returns an RxJava 1 Observable, so callers get results by subscribing.
 */
package tech.dravebex.chans.feed_profile_single.provider;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.profile_single.FeedProfileSingleData;

public interface FeedProfileSingleProvider {

    Observable<Void> clearProfile(String uuid);

    Observable<FeedProfileSingleData> getLocalProfile(String uuid);

    Observable<Void> setProfile(FeedProfileSingleData singleData);

    Observable<FeedItem> getLocalFeedItem(String uuid);

    Observable<FeedProfileSingleData> addReview(String uuid, ReviewData data);

    Observable<FeedProfileSingleData> updateReview(String uuid, ReviewData oldReview, ReviewData newReview);

    Observable<FeedProfileSingleData> transform(FeedItem feedItem);

}
