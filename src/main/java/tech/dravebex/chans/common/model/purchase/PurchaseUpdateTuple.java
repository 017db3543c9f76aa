/*
 * Pairs a billing response code with the purchase list reported alongside it, storing both as
 * given without a null check; toString prints both.
 */
package tech.dravebex.chans.common.model.purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchaseUpdateTuple {

    private int responseCode;
    private List<Purchase> purchases;

    public PurchaseUpdateTuple(final int responseCode, final List<Purchase> purchases) {
        this.responseCode = responseCode;
        this.purchases = purchases;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    @Override
    public String toString() {
        return "[response code - " + responseCode + ", purchases - " + purchases + "]";
    }
}
