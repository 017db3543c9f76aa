/*
 * Binds a post that lists several channels: its image, its title and the small round images of up
 * to three channels. A click on the main image goes to the listener's single or multiple profile
 * callback, chosen by the item's own isSingleChannel flag rather than by this holder's type.
 */
package tech.dravebex.chans.feed.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.common.clients.image.ImageHandler;

public class FeedItemMultipleHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private ImageView image;
    /**
     * Logo slots are filled in channel order from the first three entries of the channel list.
     */
    private ImageView logo_1;
    private ImageView logo_2;
    private ImageView logo_3;

    public FeedItemMultipleHolder(View view) {
        super(view);
        title = view.findViewById(R.id.item_feed_title);
        image = view.findViewById(R.id.item_feed_image);
        logo_1 = view.findViewById(R.id.item_feed_logo_1);
        logo_2 = view.findViewById(R.id.item_feed_logo_2);
        logo_3 = view.findViewById(R.id.item_feed_logo_3);
    }

    public void bind(FeedItem item, ImageHandler imageHandler, FeedListener listener) {
        // The callback is chosen on every bind because the holder is reused for other items, and
        // setting a new click listener replaces the one from the previous item.
        if (item.isSingleChannel()) {
            image.setOnClickListener(v -> listener.getFeedProfileSingle(item));
        } else {
            image.setOnClickListener(v -> listener.getFeedProfileMultiple(item));
        }
        imageHandler.loadFromPathCenterCrop(item.getImage(), image, false);
        title.setText(item.getTitle());
        List<ChannelData> channels = item.getChannels();
        // The adapter picks this holder for two channels or more; a post of two leaves the third
        // logo empty, and any channels past the third are not shown.
        imageHandler.loadRoundImage(channels.get(0).getSmallImage(), logo_1, false);
        imageHandler.loadRoundImage(channels.get(1).getSmallImage(), logo_2, false);
        imageHandler.loadRoundImage(channels.size() > 2 ? channels.get(2).getSmallImage() : null, logo_3, false);
    }
}
