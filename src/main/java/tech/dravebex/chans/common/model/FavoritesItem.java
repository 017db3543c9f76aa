/*
 * Holds a favorited channel in Realm as a flat copy of seven display fields: uuid, title,
 * description, domain, both image fields and the subscriber count. Either constructor takes a
 * snapshot, so later changes to the source ChannelProfileData or ChannelData do not show here.
 */
package tech.dravebex.chans.common.model;

import io.realm.RealmObject;

import tech.dravebex.chans.common.model.common.ChannelData;

public class FavoritesItem extends RealmObject {
    private String description;
    private int subscribers;
    private String originImage;
    private String smallImage;

    private String title;
    private String domain;
    private String uuid;

    /**
     * Copies only the display fields; the profile's rating, reviews and favorite flag are not
     * carried over.
     */
    public FavoritesItem(ChannelProfileData channelProfileData) {
        this.uuid = channelProfileData.getUuid();
        this.title = channelProfileData.getTitle();
        this.description = channelProfileData.getDescription();
        this.domain = channelProfileData.getDomain();
        this.originImage = channelProfileData.getOriginImage();
        this.smallImage = channelProfileData.getSmallImage();
        this.subscribers = channelProfileData.getSubscribers();
    }

    /**
     * Makes the same copy as the profile constructor but from a ChannelData, so favorites built
     * from either source have the same shape.
     */
    public FavoritesItem(ChannelData channelData) {
        this.uuid = channelData.getUuid();
        this.title = channelData.getTitle();
        this.description = channelData.getDescription();
        this.domain = channelData.getDomain();
        this.originImage = channelData.getOriginImage();
        this.smallImage = channelData.getSmallImage();
        this.subscribers = channelData.getSubscribers();
    }

    /**
     * Realm needs this to instantiate managed objects.
     */
    public FavoritesItem() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getSubscribers() {
        return subscribers;
    }

    public String getOriginImage() {
        return originImage;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * The setters let a stored favorite be refreshed in place; on a managed object they must run
     * inside a Realm write transaction.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubscribers(int subscribers) {
        this.subscribers = subscribers;
    }

    public void setOriginImage(String originImage) {
        this.originImage = originImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
