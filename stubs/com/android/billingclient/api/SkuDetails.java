// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing Library 1.x), this project's
// own code: a product as a test hands it to BillingClient.setTestProducts.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    final String type;
    private final String title;
    private final String description;
    private final String price;
    private final long priceAmountMicros;

    /** type is a BillingClient.SkuType; price is the formatted price, e.g. "$0.99" for 990000 micros. */
    public SkuDetails(String sku, String type, String title, String description, String price, long priceAmountMicros) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() { return sku; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getPrice() { return price; }
    public long getPriceAmountMicros() { return priceAmountMicros; }

    @Override
    public String toString() { return "SkuDetails[" + sku + ", " + type + ", " + title + ", " + price + "]"; }
}
