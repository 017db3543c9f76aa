/*
 * Contract for objects that keep a RealmList of ReviewData and an average rating that callers set
 * explicitly.
 */
package tech.dravebex.chans.common.model.base;

import io.realm.RealmList;

import tech.dravebex.chans.common.model.common.ReviewData;

public interface Reviewable {
    void setAverageRating(float averageRating);
    float getAverageRating();
    RealmList<ReviewData> getReviews();
}
