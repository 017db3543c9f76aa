/*
 * Declares paired realmGet$ and realmSet$ accessors for a promo history entry. It holds a header,
 * a promo URL, approval and payment flags and a payment type.
 */
package io.realm;

public interface PromoHistoryItemRealmProxyInterface {
    String realmGet$header();

    boolean realmGet$isApproved();

    boolean realmGet$isPaid();

    String realmGet$paymentType();

    /**
     * pendingCount and pendingMax are both primitive longs with separate setters.
     */
    long realmGet$pendingCount();

    long realmGet$pendingMax();

    String realmGet$promoUrl();

    void realmSet$header(String header);

    void realmSet$isApproved(boolean isApproved);

    void realmSet$isPaid(boolean isPaid);

    void realmSet$paymentType(String paymentType);

    void realmSet$pendingCount(long pendingCount);

    void realmSet$pendingMax(long pendingMax);

    void realmSet$promoUrl(String promoUrl);
}
