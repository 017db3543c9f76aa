/*
 * Keeps a single ReviewData in Realm, built from a ReviewSourceData. cascadeDelete removes that
 * review before removing this wrapper, and skips it when it is null.
 */
package tech.dravebex.chans.common.model;

import io.realm.RealmObject;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewSourceData;

public class OldReviewData extends RealmObject implements CascadeDeletable {
    private ReviewData review;

    public OldReviewData(ReviewSourceData data) {
        this.review = new ReviewData(data);
    }

    public OldReviewData() {
    }

    public ReviewData getReview() {
        return review;
    }

    @Override
    public void cascadeDelete() {
        // The review goes first because it cannot be reached once this object is deleted.
        if (review != null) {
            review.deleteFromRealm();
        }
        this.deleteFromRealm();
    }
}
