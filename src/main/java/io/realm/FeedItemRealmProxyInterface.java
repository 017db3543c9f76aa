/*
 * Declares paired realmGet$ and realmSet$ accessors for a feed entry. It holds author fields,
 * text, an image, a RealmList of ChannelData channels, a date and approval, payment and
 * single-channel flags.
 */
package io.realm;

import tech.dravebex.chans.common.model.common.ChannelData;

public interface FeedItemRealmProxyInterface {
    String realmGet$author();

    String realmGet$authorUuid();

    RealmList<ChannelData> realmGet$channels();

    /**
     * The date is stored twice, as a long and as the String strDate, and each has its own setter.
     */
    long realmGet$date();

    String realmGet$description();

    String realmGet$image();

    /**
     * isApproved, isPaid and isSingleChannel are primitive booleans; paymentType is a free String.
     */
    boolean realmGet$isApproved();

    boolean realmGet$isPaid();

    boolean realmGet$isSingleChannel();

    String realmGet$paymentType();

    String realmGet$strDate();

    String realmGet$title();

    String realmGet$uuid();

    void realmSet$author(String author);

    void realmSet$authorUuid(String authorUuid);

    void realmSet$channels(RealmList<ChannelData> channels);

    void realmSet$date(long date);

    void realmSet$description(String description);

    void realmSet$image(String image);

    void realmSet$isApproved(boolean isApproved);

    void realmSet$isPaid(boolean isPaid);

    void realmSet$isSingleChannel(boolean isSingleChannel);

    void realmSet$paymentType(String paymentType);

    void realmSet$strDate(String strDate);

    void realmSet$title(String title);

    void realmSet$uuid(String uuid);
}
