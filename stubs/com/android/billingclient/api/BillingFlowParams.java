// Stand-in for com.android.billingclient.api.BillingFlowParams (Play Billing Library 1.x), this project's own code.
package com.android.billingclient.api;

public class BillingFlowParams {

    final String sku;
    final String type;

    private BillingFlowParams(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public static Builder newBuilder() { return new Builder(); }

    public static class Builder {
        private String sku;
        private String type = BillingClient.SkuType.INAPP;

        private Builder() { }

        public Builder setSku(String sku) { this.sku = sku; return this; }
        public Builder setType(String type) { this.type = type; return this; }
        public BillingFlowParams build() { return new BillingFlowParams(sku, type); }
    }
}
