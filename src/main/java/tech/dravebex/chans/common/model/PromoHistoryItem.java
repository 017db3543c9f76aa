/*
 * Records one promotion entry in Realm. The title, approval flag, paid flag and payment type are
 * copied from a FeedItem, and the four-argument constructor adds pendingCount, pendingMax and
 * promoUrl. The class has no setters, so its fields are fixed once built.
 */
package tech.dravebex.chans.common.model;

import io.realm.RealmObject;

import tech.dravebex.chans.common.model.feed.feed.FeedItem;

public class PromoHistoryItem extends RealmObject {

    private String header;
    private boolean isApproved;
    private boolean isPaid;
    private String paymentType;

    private long pendingCount;
    private long pendingMax;
    private String promoUrl;

    public PromoHistoryItem(long pendingCount, long pendingMax, String promoUrl, FeedItem feedItem) {
        // Delegates the FeedItem copy to the one-argument constructor first, then sets the extra
        // fields.
        this(feedItem);
        this.pendingCount = pendingCount;
        this.pendingMax = pendingMax;
        this.promoUrl = promoUrl;
    }

    /**
     * Used on its own, this leaves pendingCount and pendingMax at 0 and promoUrl null.
     */
    public PromoHistoryItem(FeedItem feedItem) {
        this.header = feedItem.getTitle();
        this.isApproved = feedItem.isApproved();
        this.isPaid = feedItem.isPaid();
        this.paymentType = feedItem.getPaymentType();
    }

    public PromoHistoryItem() {
    }

    public boolean isApproved() {
        return isApproved;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getHeader() {
        return header;
    }

    public long getPendingCount() {
        return pendingCount;
    }

    public long getPendingMax() {
        return pendingMax;
    }

    public String getPromoUrl() {
        return promoUrl;
    }
}
