/*
 * Declares reactive review operations: fetching a review list and a single user's review by
 * language and domain, and keeping one local "old" review. It also converts source or parcelable
 * data into ReviewData.
 */
package tech.dravebex.chans.common.provider.reviews;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.OldReviewData;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.common.ReviewSourceData;

public interface ReviewProvider {
    Observable<List<ReviewSourceData>> getRemoteReviews(String lang, String domain);
    Observable<ReviewSourceData> getRemoteOldReview(String lang, String domain, String userUuid);
    Observable<OldReviewData> getLocalOldReview();
    Observable<Void> setOldReview(OldReviewData data);
    Observable<Void> clearOldReview();
    /**
     * Converts a fetched ReviewSourceData into the OldReviewData type that setOldReview stores.
     */
    Observable<OldReviewData> transformToOld(ReviewSourceData data);
    Observable<ReviewData> transform(ReviewSourceData item);
    Observable<ReviewData> transform(ReviewParcelable data);
}
