/*
 * Contract for posting a review, and for wrapping review fields into a ReviewParcelable, each as
 * an RxJava Observable.
 */
package tech.dravebex.chans.add_review.provider;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ReviewParcelable;

public interface AddReviewProvider {
    Observable<Void> postReview(String lang, String domain, String userUuid, String name, String text, int rating);
    Observable<ReviewParcelable> getParcelable(String userUuid, String name, String text, int rating, long date);
}
