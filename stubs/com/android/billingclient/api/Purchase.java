// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library 1.x), this project's
// own code: a purchase as a test hands it to BillingClient.setTestPurchaseAnswer.
package com.android.billingclient.api;

public class Purchase {

    private final String sku;
    private final String purchaseToken;

    public Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() { return purchaseToken; }

    @Override
    public String toString() { return "Purchase[" + sku + ", token " + purchaseToken + "]"; }
}
