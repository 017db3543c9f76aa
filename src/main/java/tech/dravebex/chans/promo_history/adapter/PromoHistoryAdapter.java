/*
 * Shows PromoHistoryItem rows in a RecyclerView: each holder gets its own inflated
 * item_promo_history view, and every bind passes the item, the context and the adapter's current
 * listener to PromoHistoryHolder.bind.
 */
package tech.dravebex.chans.promo_history.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.PromoHistoryItem;
import tech.dravebex.common.view.adapters.BaseRecyclerAdapter;

public class PromoHistoryAdapter extends BaseRecyclerAdapter<PromoHistoryItem, PromoHistoryHolder> {

    /**
     * Handed to each holder on bind; null means taps on share, copy or the URL do nothing.
     */
    @Nullable private PromoHistoryListener listener;

    public PromoHistoryAdapter(Context context, @Nullable PromoHistoryListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public PromoHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new PromoHistoryHolder(inflater.inflate(R.layout.item_promo_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromoHistoryHolder holder, int pos) {
        holder.bind(getItem(pos), context, listener);
    }

    /**
     * Affects only later binds: rows already bound keep the listener their click lambdas captured
     * until they are bound again.
     */
    public void detachListener() {
        listener = null;
    }
}
