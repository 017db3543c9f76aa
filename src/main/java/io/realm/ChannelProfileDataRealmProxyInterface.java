/*
 * Declares paired realmGet$ and realmSet$ accessors for a channel profile. It has the channel's
 * fields plus an average rating and a list of reviews.
 */
package io.realm;

import tech.dravebex.chans.common.model.common.ReviewData;

public interface ChannelProfileDataRealmProxyInterface {
    /**
     * Average rating is a primitive float, unlike the int subscriber count.
     */
    float realmGet$averageRating();

    String realmGet$description();

    String realmGet$domain();

    boolean realmGet$isFav();

    String realmGet$originImage();

    /**
     * Reviews are held as a RealmList of ReviewData elements.
     */
    RealmList<ReviewData> realmGet$reviews();

    String realmGet$smallImage();

    int realmGet$subscribers();

    String realmGet$title();

    String realmGet$uuid();

    void realmSet$averageRating(float averageRating);

    void realmSet$description(String description);

    void realmSet$domain(String domain);

    void realmSet$isFav(boolean isFav);

    void realmSet$originImage(String originImage);

    void realmSet$reviews(RealmList<ReviewData> reviews);

    void realmSet$smallImage(String smallImage);

    void realmSet$subscribers(int subscribers);

    void realmSet$title(String title);

    void realmSet$uuid(String uuid);
}
