/*
 * Declares paired realmGet$ and realmSet$ accessors for a multi-channel feed profile: uuid, title,
 * description, image and a RealmList of ChannelData channels.
 */
package io.realm;

import tech.dravebex.chans.common.model.common.ChannelData;

public interface FeedProfileMultipleDataRealmProxyInterface {
    RealmList<ChannelData> realmGet$channels();

    String realmGet$description();

    String realmGet$image();

    String realmGet$title();

    String realmGet$uuid();

    void realmSet$channels(RealmList<ChannelData> channels);

    void realmSet$description(String description);

    void realmSet$image(String image);

    void realmSet$title(String title);

    void realmSet$uuid(String uuid);
}
