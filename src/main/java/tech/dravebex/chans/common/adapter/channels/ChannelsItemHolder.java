/*
 * Holds the views of one channel row and fills them from a ChannelData. The constructor looks each
 * view up once, so binding does no lookups. bind is called by the adapter for each position. It
 * sets click handlers that call the ChannelsListener, then sets the fav label, avatar, title,
 * subscriber count and description. The handlers capture the bound ChannelData, so rebinding a
 * recycled row replaces them.
 */
package tech.dravebex.chans.common.adapter.channels;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.common.clients.image.ImageHandler;

public class ChannelsItemHolder extends RecyclerView.ViewHolder {

    private View container;
    private ImageView avatar;
    private TextView title;
    private TextView subscribers;
    private TextView description;
    private TextView fav;
    private View subscribe;


    public ChannelsItemHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.item_channel_title);
        description = itemView.findViewById(R.id.item_channel_description);
        subscribers = itemView.findViewById(R.id.item_channel_subscribers);
        avatar = itemView.findViewById(R.id.item_channel_avatar);
        fav = itemView.findViewById(R.id.item_channel_fav);
        container = itemView.findViewById(R.id.item_channel_container);
        subscribe = itemView.findViewById(R.id.item_channel_subscribe);
    }

    public void bind(ChannelData channelData, Context context, ImageHandler imageHandler, ChannelsListener listener) {
        // Clicking the row opens the channel by uuid. The fav button only asks the listener to
        // toggle; the label shown here changes on a later bind with a new isFav.
        container.setOnClickListener(view -> listener.getChannel(channelData.getUuid()));
        fav.setOnClickListener(view -> listener.toggleFavorite(channelData.getUuid()));
        // Both branches set the text and the background, so a recycled row never keeps the
        // previous item's look.
        if (channelData.isFav()) {
            fav.setText(R.string.from_fav_left_behind);
            fav.setBackgroundColor(ContextCompat.getColor(context, R.color.left_behind_from_fav_bg));
        } else {
            fav.setText(R.string.to_fav_left_behind);
            fav.setBackgroundColor(ContextCompat.getColor(context, R.color.left_behind_to_fav_bg));
        }

        // Subscribing goes by domain, not by uuid.
        subscribe.setOnClickListener(view -> listener.subscribe(channelData.getDomain()));

        imageHandler.loadRoundImage(channelData.getSmallImage(), avatar, false);
        title.setText(channelData.getTitle());
        int subs = channelData.getSubscribers();
        Resources res = context.getResources();
        // subs both picks the plural form and fills the format argument; in English 1 uses the
        // "one" form and 5 the "other" form.
        subscribers.setText(res.getQuantityString(R.plurals.common_subscribers, subs, subs));
        description.setText(channelData.getDescription());
    }
}
