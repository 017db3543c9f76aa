/*
 * Realm-persisted record for a single feed profile: one channel, its list of reviews with a stored
 * average rating, and a title, description and image. Fields are read and written only through
 * plain accessors. cascadeDelete removes the linked reviews and channel before the record itself,
 * and toString reports only the rating and the reviews.
 */
package tech.dravebex.chans.common.model.feed.profile_single;

import io.realm.RealmList;
import io.realm.RealmObject;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.base.Reviewable;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ReviewData;

public class FeedProfileSingleData extends RealmObject implements CascadeDeletable, Reviewable {

    private String uuid;
    private ChannelData channel;
    private RealmList<ReviewData> reviews;
    /**
     * Stored exactly as passed to setAverageRating; nothing in this class recomputes it from the
     * reviews list.
     */
    private float averageRating;

    private String feedTitle;
    private String feedDescription;

    private String image;

    public String getUuid() {
        return uuid;
    }

    public ChannelData getChannel() {
        return channel;
    }

    public RealmList<ReviewData> getReviews() {
        return reviews;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getFeedDescription() {
        return feedDescription;
    }

    public String getImage() {
        return image;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setReviews(RealmList<ReviewData> reviews) {
        this.reviews = reviews;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setFeedDescription(String feedDescription) {
        this.feedDescription = feedDescription;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setChannel(ChannelData channel) {
        this.channel = channel;
    }

    /* CascadeDeletable */
    @Override
    public void cascadeDelete() {
        // Children go first because fields of a Realm object can no longer be read once
        // deleteFromRealm has run on it; a null list or link is simply skipped.
        if (reviews != null) {
            reviews.deleteAllFromRealm();
        }
        // Deleting the channel removes it from Realm for any other object that links to the same
        // ChannelData as well.
        if (channel != null) {
            channel.deleteFromRealm();
        }
        deleteFromRealm();
    }

    @Override
    public String toString() {
        // Reviews are joined with no separator, so reviews "A" and "B" with rating 4.5 print as
        // "[averageRating - 4.5, reviews - [AB]]"; uuid, title, description and image are left
        // out.
        StringBuilder sb = new StringBuilder("[");
        if (reviews != null) {
            for (ReviewData reviewData : reviews) {
                sb.append(reviewData);
            }
        }
        sb.append("]");
        return "[averageRating - " + averageRating +
                ", reviews - " + sb.toString() + "]";
    }
}
