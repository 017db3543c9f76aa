/*
 * Fills one promo history row from a PromoHistoryItem. The payment, approval and duration texts
 * are picked from the item's payment type and flags, and the share and copy actions are wired to
 * the listener for just one payment type. Views are looked up once in the constructor and reused
 * across items, so bind must set or reset every view each time a recycled holder gets a new item.
 */
package tech.dravebex.chans.promo_history.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.PromoHistoryItem;

public class PromoHistoryHolder extends RecyclerView.ViewHolder {

    private TextView header;
    private TextView payment;
    private TextView approved;
    private TextView duration;
    private TextView promoUrl;
    private View share;
    private View copy;

    /**
     * The layout must contain all seven ids; a missing id leaves its field null, and bind would
     * then throw NullPointerException.
     */
    public PromoHistoryHolder(View v) {
        super(v);

        header = v.findViewById(R.id.item_promo_history_header);
        payment = v.findViewById(R.id.item_promo_history_payment);
        approved = v.findViewById(R.id.item_promo_history_approved);
        duration = v.findViewById(R.id.item_promo_history_duration);
        promoUrl = v.findViewById(R.id.item_promo_history_promote_url);
        share = v.findViewById(R.id.item_promo_history_share);
        copy = v.findViewById(R.id.item_promo_history_copy);
    }

    /**
     * The context is needed only to read string resources; the listener may be null.
     */
    public void bind(PromoHistoryItem item, Context context, @Nullable PromoHistoryListener listener) {
        header.setText(item.getHeader());

        // The free type is tested before isPaid, so such a row never shows the paid or not-paid
        // text even if isPaid is true. For example, pendingCount 2 and pendingMax 5 are passed to
        // String.format in that order as the arguments for the resource's format. A null payment
        // type fails this equals and falls through to the isPaid check.
        if ("ktch_chans.4ever_free".equals(item.getPaymentType())) {
            String payStr = String.format(
                context.getString(R.string.promo_history_payment_paid_by_promotion),
                item.getPendingCount(),
                item.getPendingMax()
            );

            payment.setText(payStr);
        } else if (item.isPaid()) {
            payment.setText(context.getString(R.string.promo_history_payment_paid));
        } else {
            payment.setText(context.getString(R.string.promo_history_payment_not_paid));
        }

        // Both branches set the text so that a recycled holder never keeps the previous item's
        // approval state.
        if (item.isApproved()) {
            approved.setText(context.getString(R.string.promo_history_approved));
        } else {
            approved.setText(context.getString(R.string.promo_history_not_approved));
        }
        // A type that matches none of the known codes, or none at all, shows as unknown.
        final String paymentType = item.getPaymentType();
        if ("ktch_chans.4ever_free".equals(paymentType)
            || "ktch_chans.4ever".equals(paymentType)) {
            duration.setText(context.getString(R.string.promo_history_duration_forever));
        } else if ("feed_chans.2h".equals(paymentType)) {
            duration.setText(context.getString(R.string.promo_history_duration_two_hours));
        } else if ("ktch_chans.6h".equals(paymentType)) {
            duration.setText(context.getString(R.string.promo_history_duration_six_hours));
        } else if ("ktch_chans.1d".equals(paymentType)) {
            duration.setText(context.getString(R.string.promo_history_duration_one_day));
        } else {
            duration.setText(context.getString(R.string.promo_history_duration_unknown));
        }

        // Only "4ever_free" rows show the promo URL with its share and copy buttons. The lambdas
        // read listener when tapped; a null listener ignores the tap.
        if ("ktch_chans.4ever_free".equals(item.getPaymentType())) {
            promoUrl.setVisibility(View.VISIBLE);
            share.setVisibility(View.VISIBLE);
            copy.setVisibility(View.VISIBLE);

            promoUrl.setText(item.getPromoUrl());
            share.setOnClickListener(v -> { if (listener != null) listener.onShare(item.getPromoUrl()); });
            copy.setOnClickListener(v -> { if (listener != null) listener.onCopy(item.getPromoUrl()); });
            // Tapping the URL text copies it, the same as the copy button does.
            promoUrl.setOnClickListener(v -> { if (listener != null) listener.onCopy(item.getPromoUrl()); });
        } else {
            // This reset is needed because holders are reused: a holder that last showed a free
            // row would otherwise keep its buttons visible, and taps would deliver the old item's
            // URL.
            promoUrl.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);

            share.setOnClickListener(null);
            copy.setOnClickListener(null);
            promoUrl.setOnClickListener(null);
        }
    }
}
