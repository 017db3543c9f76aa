// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library 1.x), this
// project's own code. It talks to no store: setup succeeds, the product query answers OK with the
// products a test set (none by default), a purchase answers USER_CANCELED with no purchases unless a
// test set another answer, and consuming answers OK. All answers come synchronously on the calling
// thread, except the purchase answer, which is posted to the main looper after launchBillingFlow
// returns.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static List<SkuDetails> testProducts = Collections.emptyList();
    private static int testPurchaseCode = BillingResponse.USER_CANCELED;
    private static List<Purchase> testPurchases;

    /** Test hook: the products every client lists from now on (null: none). */
    public static synchronized void setTestProducts(List<SkuDetails> products) {
        testProducts = products == null ? Collections.<SkuDetails>emptyList() : new ArrayList<>(products);
    }

    /**
     * Test hook: what every later launchBillingFlow answers, e.g. (BillingResponse.OK, a list with
     * one Purchase) for a paid purchase. (BillingResponse.USER_CANCELED, null) is the default.
     */
    public static synchronized void setTestPurchaseAnswer(int responseCode, List<Purchase> purchases) {
        testPurchaseCode = responseCode;
        testPurchases = purchases == null ? null : new ArrayList<>(purchases);
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    private final PurchasesUpdatedListener listener;
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    /**
     * The library may later call onBillingServiceDisconnected when the store connection drops.
     * This stub never does, and always reports setup OK.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() { connected = false; }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!connected) {
            responseListener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails product : testProducts) {
                if (params.skus.contains(product.getSku()) && product.type.equals(params.type)) found.add(product);
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, found);
    }

    /** Returns at once; the answer reaches the PurchasesUpdatedListener later, on the main thread. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int failure = !connected ? BillingResponse.SERVICE_DISCONNECTED
                : params.sku == null ? BillingResponse.DEVELOPER_ERROR : BillingResponse.OK;
        final int code;
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            code = failure != BillingResponse.OK ? failure : testPurchaseCode;
            purchases = failure != BillingResponse.OK || testPurchases == null ? null : new ArrayList<>(testPurchases);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(code, purchases));
        return failure;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener responseListener) {
        // The library asks the store, which refuses a token it did not issue. This stub answers OK
        // for any token.
        responseListener.onConsumeResponse(connected ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED, purchaseToken);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
