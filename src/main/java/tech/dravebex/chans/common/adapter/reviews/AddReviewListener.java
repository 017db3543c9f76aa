/*
 * Callback that receives a ReviewParcelable once a review has been added.
 */
package tech.dravebex.chans.common.adapter.reviews;

import tech.dravebex.chans.common.model.common.ReviewParcelable;

public interface AddReviewListener {

    void onReviewAdded(ReviewParcelable review);
}
