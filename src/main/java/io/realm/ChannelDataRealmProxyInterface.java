/*
 * Declares paired realmGet$ and realmSet$ accessors for a channel's uuid, title, description,
 * domain, two image strings, subscriber count and favourite flag.
 */
package io.realm;

public interface ChannelDataRealmProxyInterface {
    String realmGet$description();

    String realmGet$domain();

    /**
     * Primitive boolean, so this field has no null state.
     */
    boolean realmGet$isFav();

    String realmGet$originImage();

    String realmGet$smallImage();

    /**
     * Subscriber count is a primitive int.
     */
    int realmGet$subscribers();

    String realmGet$title();

    String realmGet$uuid();

    void realmSet$description(String description);

    void realmSet$domain(String domain);

    void realmSet$isFav(boolean isFav);

    void realmSet$originImage(String originImage);

    void realmSet$smallImage(String smallImage);

    void realmSet$subscribers(int subscribers);

    void realmSet$title(String title);

    void realmSet$uuid(String uuid);
}
