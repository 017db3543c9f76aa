/*
 * Stores a channel's profile in Realm. Its descriptive fields are copied from a
 * ChannelDataParcelable, and it also holds a local average rating, a list of reviews and a
 * favorite flag. cascadeDelete removes the owned reviews and then the profile itself, so a caller
 * deletes the whole record with one call.
 */
package tech.dravebex.chans.common.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import tech.dravebex.chans.common.model.base.CascadeDeletable;
import tech.dravebex.chans.common.model.base.Reviewable;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ReviewData;

public class ChannelProfileData extends RealmObject implements CascadeDeletable, Reviewable {
    private String description;
    private int subscribers;
    private String originImage;
    private String smallImage;

    private String title;
    private String domain;
    private String uuid;

    /**
     * Neither constructor sets this, so it starts at 0 until setAverageRating is called.
     */
    private float averageRating;
    /**
     * Null after either constructor until setReviews is called; cascadeDelete tolerates that.
     */
    private RealmList<ReviewData> reviews;

    private boolean isFav;

    /**
     * Copies seven fields from the parcelable; averageRating, reviews and isFav keep their
     * defaults of 0, null and false.
     */
    public ChannelProfileData(ChannelDataParcelable data) {
        this.uuid = data.getUuid();
        this.description = data.getDescription();
        this.domain = data.getDomain();
        this.title = data.getTitle();
        this.originImage = data.getOriginImage();
        this.smallImage = data.getSmallImage();
        this.subscribers = data.getSubscribers();
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public ChannelProfileData() {
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getOriginImage() {
        return originImage;
    }

    public String getDescription() {
        return description;
    }

    public int getSubscribers() {
        return subscribers;
    }

    @Override
    public float getAverageRating() {
        return averageRating;
    }

    public String getDomain() {
        return domain;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public RealmList<ReviewData> getReviews() {
        return reviews;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setReviews(RealmList<ReviewData> reviews) {
        this.reviews = reviews;
    }

    @Override
    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setSubscribers(int subscribers) {
        this.subscribers = subscribers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setOriginImage(String originImage) {
        this.originImage = originImage;
    }

    @Override
    public void cascadeDelete() {
        // Reviews are deleted first because once this object is removed from Realm its fields,
        // including the reviews list, can no longer be read. Like any Realm delete, this must run
        // inside a write transaction.
        if (reviews != null) {
            reviews.deleteAllFromRealm();
        }
        this.deleteFromRealm();
    }
}
