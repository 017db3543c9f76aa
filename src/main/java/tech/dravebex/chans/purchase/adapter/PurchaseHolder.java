/*
 * Holds the views of one purchase row. The constructor looks up its five child views once, and
 * bind fills them from a PurchaseGetItem. Bind also routes taps on the whole row to a
 * PurchaseListener, passing the item's payment type.
 */
package tech.dravebex.chans.purchase.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;

public class PurchaseHolder extends RecyclerView.ViewHolder {

    private View container;
    private TextView title;
    private TextView description;
    private TextView price;
    private ImageView image;

    public PurchaseHolder(View view) {
        super(view);

        container = view.findViewById(R.id.item_purchase_container);
        title = view.findViewById(R.id.item_purchase_title);
        description = view.findViewById(R.id.item_purchase_description);
        price = view.findViewById(R.id.item_purchase_price);
        image = view.findViewById(R.id.item_purchase_image);
    }

    public void bind(PurchaseGetItem item, PurchaseListener listener) {
        // The lambda captures the item and listener given to this call, so each rebind of a reused
        // row replaces its click handler with one for the new item.
        container.setOnClickListener(v -> listener.purchase(item.getPaymentType()));

        // Chooses the artwork by exact match on the payment type string. A type matching none of
        // the cases leaves the image untouched, so a reused holder keeps whatever drawable it
        // showed for its previous item.
        switch (item.getPaymentType()) {
            case "feed_chans.2h":
                image.setImageResource(R.drawable.promo_purchase_2_hours);
                break;

            case "ktch_chans.6h":
                image.setImageResource(R.drawable.promo_purchase_6_hours);
                break;

            case "ktch_chans.1d":
                image.setImageResource(R.drawable.promo_purchase_24_hours);
                break;

            case "ktch_chans.4ever":
                image.setImageResource(R.drawable.promo_purchase_forever_paid);
                break;

            case "ktch_chans.4ever_free":
                image.setImageResource(R.drawable.promo_purchase_forever_free);
                break;
        }

        title.setText(item.getTitle());
        description.setText(item.getDescription());
        price.setText(item.getPrice());
    }
}
