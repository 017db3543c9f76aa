package io.realm;

/**
 * Declares paired accessors for a date held as a long and as a separate String strDate.
 */
public interface FeedDateItemRealmProxyInterface {
    long realmGet$date();

    String realmGet$strDate();

    void realmSet$date(long date);

    void realmSet$strDate(String strDate);
}
