/*
 * Declares the same four accessor pairs as the category item interface: uuid, title, image and a
 * RealmList of ChannelData channels.
 */
package io.realm;

import tech.dravebex.chans.common.model.common.ChannelData;

public interface CategoryProfileDataRealmProxyInterface {
    RealmList<ChannelData> realmGet$channels();

    String realmGet$image();

    String realmGet$title();

    String realmGet$uuid();

    void realmSet$channels(RealmList<ChannelData> channels);

    void realmSet$image(String image);

    void realmSet$title(String title);

    void realmSet$uuid(String uuid);
}
