/*
 * Feeds ChannelData items to a RecyclerView. Each row is inflated from the channel item layout and
 * then filled by ChannelsItemHolder.bind, which gets the adapter's context, image handler and
 * listener. Row ids come from the hash of each item's uuid. toggleFav changes the fav flag of the
 * first item with a matching uuid and redraws only that row.
 */
package tech.dravebex.chans.common.adapter.channels;

import android.content.Context;
import android.view.ViewGroup;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.view.adapters.BaseRecyclerAdapter;

public class ChannelsAdapter extends BaseRecyclerAdapter<ChannelData, ChannelsItemHolder> {

    private ChannelsListener listener;

    public ChannelsAdapter(Context context, ImageHandler imageHandler, ChannelsListener listener) {
        super(context, imageHandler);
        this.listener = listener;
    }

    @Override
    public ChannelsItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelsItemHolder(inflater.inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelsItemHolder holder, int position) {
        ChannelData item = getItem(position);
        holder.bind(item, context, imageHandler, listener);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getUuid().hashCode();
    }

    /**
     * Drops the adapter's hold on the listener; any row bound after this passes null to the
     * holder.
     */
    public void detachListener() {
        listener = null;
    }

    public void toggleFav(FavData favData) {
        for (int i = 0; i < items.size(); i++) {
            ChannelData item = items.get(i);
            String uuid = item.getUuid();
            // Items with a null uuid are skipped. The break stops at the first match, so a
            // duplicate uuid further down keeps its old flag.
            if (uuid != null && uuid.equals(favData.getUuid())) {
                item.setFav(favData.isFav());
                notifyItemChanged(i);
                break;
            }
        }
    }
}
