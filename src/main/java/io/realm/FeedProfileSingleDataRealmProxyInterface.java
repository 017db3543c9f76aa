/*
 * Declares paired accessors for a single-channel feed profile. It holds feed title and
 * description, an image, an average rating and reviews.
 */
package io.realm;

import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ReviewData;

public interface FeedProfileSingleDataRealmProxyInterface {
    float realmGet$averageRating();

    /**
     * Holds one ChannelData link, where the multi-channel profile holds a RealmList of them.
     */
    ChannelData realmGet$channel();

    String realmGet$feedDescription();

    String realmGet$feedTitle();

    String realmGet$image();

    /**
     * Reviews are a RealmList of ReviewData, with the float average rating kept beside them.
     */
    RealmList<ReviewData> realmGet$reviews();

    String realmGet$uuid();

    void realmSet$averageRating(float averageRating);

    void realmSet$channel(ChannelData channel);

    void realmSet$feedDescription(String feedDescription);

    void realmSet$feedTitle(String feedTitle);

    void realmSet$image(String image);

    void realmSet$reviews(RealmList<ReviewData> reviews);

    void realmSet$uuid(String uuid);
}
