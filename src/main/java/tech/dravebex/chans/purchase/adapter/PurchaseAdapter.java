/*
 * Binds a list of PurchaseGetItem rows to PurchaseHolder views inflated from item_purchase. Each
 * bind passes the holder the adapter's current PurchaseListener, so a tap on a row reports that
 * row's payment type, and detachListener clears the listener for binds that happen after it.
 */
package tech.dravebex.chans.purchase.adapter;

import android.content.Context;
import android.view.ViewGroup;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.common.view.adapters.BaseRecyclerAdapter;

public class PurchaseAdapter extends BaseRecyclerAdapter<PurchaseGetItem, PurchaseHolder> {

    /**
     * Read again on every bind, so holders bound before detachListener keep the listener they
     * captured, while later binds receive null.
     */
    private PurchaseListener listener;

    public PurchaseAdapter(Context context, PurchaseListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public PurchaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseHolder(inflater.inflate(R.layout.item_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(PurchaseHolder holder, final int position) {
        PurchaseGetItem item = getItem(position);
        holder.bind(item, listener);
    }

    public void detachListener() {
        listener = null;
    }
}
