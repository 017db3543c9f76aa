/*
 * Callback a purchase row calls with its item's payment type when tapped.
 */
package tech.dravebex.chans.purchase.adapter;

public interface PurchaseListener {

    void purchase(String paymentType);
}
