/*
 * Declares one accessor pair that links to a single ReviewData.
 */
package io.realm;

import tech.dravebex.chans.common.model.common.ReviewData;

public interface OldReviewDataRealmProxyInterface {
    ReviewData realmGet$review();

    void realmSet$review(ReviewData review);
}
