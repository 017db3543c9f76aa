/*
 * Shared base for AddReviewProvider variants; it supplies getParcelable so subclasses only
 * implement postReview.
 */
package tech.dravebex.chans.add_review.provider;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ReviewParcelable;

public abstract class AddReviewProviderAbs implements AddReviewProvider {

    @Override
    public Observable<ReviewParcelable> getParcelable(String userUuid, String name, String text, int rating, long date) {
        // just() builds the ReviewParcelable when this method is called, not on subscription, and
        // every subscriber receives that same object.
        return Observable.just(new ReviewParcelable(userUuid, name, text, rating, date));
    }
}
