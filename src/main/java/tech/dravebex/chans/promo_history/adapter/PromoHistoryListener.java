/*
 * Callbacks from a promo history row, each given that row's promo URL.
 */
package tech.dravebex.chans.promo_history.adapter;

public interface PromoHistoryListener {

    void onShare(String url);
    void onCopy(String url);
}
