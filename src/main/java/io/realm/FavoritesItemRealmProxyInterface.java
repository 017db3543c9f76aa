/*
 * Declares paired realmGet$ and realmSet$ accessors for a favourite entry. It has the same fields
 * as the channel data interface, except the favourite flag.
 */
package io.realm;

public interface FavoritesItemRealmProxyInterface {
    String realmGet$description();

    String realmGet$domain();

    String realmGet$originImage();

    String realmGet$smallImage();

    int realmGet$subscribers();

    String realmGet$title();

    String realmGet$uuid();

    void realmSet$description(String description);

    void realmSet$domain(String domain);

    void realmSet$originImage(String originImage);

    void realmSet$smallImage(String smallImage);

    void realmSet$subscribers(int subscribers);

    void realmSet$title(String title);

    void realmSet$uuid(String uuid);
}
