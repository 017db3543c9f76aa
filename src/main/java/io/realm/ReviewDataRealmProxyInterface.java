/*
 * Declares paired accessors for a review's date as a long, reviewer name and user uuid, int rating
 * and text.
 */
package io.realm;

public interface ReviewDataRealmProxyInterface {
    long realmGet$date();

    String realmGet$name();

    int realmGet$rating();

    String realmGet$text();

    String realmGet$userUuid();

    void realmSet$date(long date);

    void realmSet$name(String name);

    void realmSet$rating(int rating);

    void realmSet$text(String text);

    void realmSet$userUuid(String userUuid);
}
