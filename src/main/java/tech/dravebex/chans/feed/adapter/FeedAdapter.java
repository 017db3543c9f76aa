/*
 * Shows a sorted feed of wrapper items as four kinds of row: posts with one channel, posts with
 * two or more, date headers, and a blank fallback. getItemViewType picks the kind from the wrapped
 * feed item's channel count and the date item, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder works the kind out again so it can cast the holder and hand it its
 * data. Post holders get the shared image handler and the listener, which receives image clicks,
 * and date holders get the context for their strings.
 */
package tech.dravebex.chans.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.feed.feed.FeedDateItem;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.view.adapters.BaseRecyclerAdapterSorted;

public class FeedAdapter extends BaseRecyclerAdapterSorted<FeedWrapperItem,
        RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; both switches below must agree with them, or a
     * holder would be cast to the wrong class.
     */
    private static final int SINGLE_CHANNEL_TYPE = 1;
    private static final int MULTIPLE_CHANNEL_TYPE = 2;
    private static final int DATE_TYPE = 3;
    private static final int UNKNOWN_TYPE = 4;

    /**
     * Handed to every post holder at bind time and cleared by detachListener.
     */
    private FeedListener listener;

    public FeedAdapter(Context context, ImageHandler imageHandler, FeedListener listener) {
        super(context, imageHandler);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        FeedWrapperItem item = getItem(position);
        FeedItem fItem = item.getFeedItem();
        int viewType;
        // A zero-channel item matches neither branch and falls through, so it becomes a date
        // header if a date item is present and otherwise the unknown type.
        if (fItem != null && fItem.getChannels().size() == 1) {
            viewType = SINGLE_CHANNEL_TYPE;
        } else {
            if (fItem != null && fItem.getChannels().size() >= 2) {
                viewType = MULTIPLE_CHANNEL_TYPE;
            } else {
                // Feed items are checked first, so a wrapper holding both a feed item and a date
                // item is shown as a post whenever it has channels.
                if (item.getDateItem() != null) {
                    viewType = DATE_TYPE;
                } else {
                    viewType = UNKNOWN_TYPE;
                }
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case SINGLE_CHANNEL_TYPE:
                View singleView = inflater.inflate(R.layout.item_feed_single, parent, false);
                holder = new FeedItemSingleHolder(singleView);
                break;
            case MULTIPLE_CHANNEL_TYPE:
                View multipleView = inflater.inflate(R.layout.item_feed_multiple, parent, false);
                holder = new FeedItemMultipleHolder(multipleView);
                break;
            case DATE_TYPE:
                View dateView = inflater.inflate(R.layout.item_feed_date, parent, false);
                holder = new FeedItemDateHolder(dateView);
                break;
            default:
                View uknownView = inflater.inflate(R.layout.item_feed_unknown, parent, false);
                holder = new FeedItemUknownHolder(uknownView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the item rather than read from the holder, and the casts
        // below rely on it being the type this holder was created for.
        int type = getItemViewType(position);
        FeedWrapperItem item = getItem(position);
        FeedDateItem dateItem = item.getDateItem();
        FeedItem feedItem = item.getFeedItem();
        switch (type) {
            case SINGLE_CHANNEL_TYPE:
                ((FeedItemSingleHolder)holder).bind(feedItem, imageHandler, listener);
                break;
            case MULTIPLE_CHANNEL_TYPE:
                ((FeedItemMultipleHolder)holder).bind(feedItem, imageHandler, listener);
                break;
            case DATE_TYPE:
                ((FeedItemDateHolder)holder).bind(dateItem, context);
                break;
            default:
                //do nothing
        }
    }

    /**
     * Clears the stored listener so later binds pass null, while holders already bound keep the
     * listener their click handlers captured.
     */
    public void detachListener() {
        listener = null;
    }
}
