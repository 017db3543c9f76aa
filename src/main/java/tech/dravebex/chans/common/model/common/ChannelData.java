/*
 * Realm-stored channel record, built from ChannelSourceData and ordered by subscriber count. Only
 * the favourite flag can be changed after construction, through setFav.
 */
package tech.dravebex.chans.common.model.common;

import android.support.annotation.NonNull;

import io.realm.RealmObject;

public class ChannelData extends RealmObject implements Comparable<ChannelData> {
    private String uuid;

    private String title;
    private String description;
    private String originImage;
    private String smallImage;
    private int subscribers;
    private String domain;

    private boolean isFav;

    public ChannelData() {
    }

    /**
     * Copies the shared fields from the source. id_feed and id_category are dropped, and isFav
     * starts as false, so a channel built here is never a favourite.
     */
    public ChannelData(ChannelSourceData source) {
        uuid = source.uuid;
        description = source.description;
        domain = source.domain;
        title = source.title;
        originImage = source.image_origin;
        smallImage = source.image_small;
        subscribers = source.followers;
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

    public String getOriginImage() {
        return originImage;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public int getSubscribers() {
        return subscribers;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    /**
     * Orders by subscribers in ascending order. For example, 10 against 25 gives -1 and 25 against
     * 25 gives 0, so sorting puts the smallest channels first. Channels with equal counts compare
     * as equal even when their uuids differ.
     */
    @Override
    public int compareTo(@NonNull ChannelData o) {
        return (getSubscribers() > o.getSubscribers()) ? 1 : (getSubscribers() == o.getSubscribers()) ? 0 : -1;
    }
}
