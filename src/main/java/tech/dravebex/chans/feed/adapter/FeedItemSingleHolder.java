/*
 * Binds a post from one channel: the post image and title, plus the first channel's original image
 * as a round avatar and the channel's title. Clicks on the post image go to the listener, through
 * the single or multiple profile callback as the item's isSingleChannel flag says.
 */
package tech.dravebex.chans.feed.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.common.clients.image.ImageHandler;

public class FeedItemSingleHolder extends RecyclerView.ViewHolder {

    private TextView channelTitle;
    private TextView title;
    private ImageView image;
    private ImageView avatar;

    public FeedItemSingleHolder(View view) {
        super(view);
        channelTitle = view.findViewById(R.id.item_feed_channel_title);
        title = view.findViewById(R.id.item_feed_title);
        image = view.findViewById(R.id.item_feed_image);
        avatar = view.findViewById(R.id.item_feed_avatar);
    }

    public void bind(FeedItem item, ImageHandler imageHandler, FeedListener listener) {
        if (item.isSingleChannel()) {
            image.setOnClickListener(v -> listener.getFeedProfileSingle(item));
        } else {
            image.setOnClickListener(v -> listener.getFeedProfileMultiple(item));
        }
        imageHandler.loadFromPathCenterCrop(item.getImage(), image, false);
        title.setText(item.getTitle());
        // The adapter routes only items with exactly one channel here, so index 0 exists, and a
        // null entry leaves the avatar and channel title showing whatever the holder last
        // displayed.
        ChannelData channel = item.getChannels().get(0);
        if (channel != null) {
            imageHandler.loadRoundImage(channel.getOriginImage(), avatar, false);
            channelTitle.setText(channel.getTitle());
        }
    }
}
