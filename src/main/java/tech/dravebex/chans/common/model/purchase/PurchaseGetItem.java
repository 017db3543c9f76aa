/*
 * Wraps one billing SKU as display strings plus a raw price amount, and orders items by that
 * amount so a sorted list runs cheapest first.
 */
package tech.dravebex.chans.common.model.purchase;

import android.support.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;

public class PurchaseGetItem implements Comparable<PurchaseGetItem> {

    private String title;
    private String description;
    private String paymentType;
    private String price;
    /**
     * Price in micros as reported by SkuDetails, e.g. 0.99 becomes 990000; it has no getter and is
     * used only by compareTo.
     */
    private long priceAmount;

    public PurchaseGetItem(final SkuDetails item) {
        title = item.getTitle();
        description = item.getDescription();
        // The SKU id is what ends up in paymentType.
        paymentType = item.getSku();
        price = item.getPrice();
        priceAmount = item.getPriceAmountMicros();
    }

    public PurchaseGetItem(final String title, final String description, final String paymentType, final String price, final long priceAmount) {
        this.title = title;
        this.description = description;
        this.paymentType = paymentType;
        this.price = price;
        this.priceAmount = priceAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int compareTo(@NonNull final PurchaseGetItem another) {
        // Compares amounts only: 990000 against 1990000 yields -1, and equal amounts yield 0 even
        // when titles differ.
        return priceAmount > another.priceAmount ? 1 : priceAmount == another.priceAmount ? 0 : -1;
    }
}
