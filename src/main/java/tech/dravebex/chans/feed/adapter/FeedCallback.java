/*
 * Tells the sorted list behind the feed adapter how to order wrapper items and when two of them
 * are the same row or have the same content. Rows with feed items are matched by uuid and compared
 * by title, and date rows are matched and compared by their date string. A pair where neither both
 * sides have feed items nor both have date items never matches.
 */
package tech.dravebex.chans.feed.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;

import tech.dravebex.chans.common.model.feed.feed.FeedDateItem;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;

public class FeedCallback extends SortedListAdapterCallback<FeedWrapperItem> {

    public FeedCallback(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public int compare(FeedWrapperItem o1, FeedWrapperItem o2) {
        // Negates the items' natural order so the list runs in reverse: if o1.compareTo(o2)
        // returns 1, this returns -1 and o1 is placed before o2.
        return -o1.compareTo(o2);
    }

    @Override
    public boolean areContentsTheSame(FeedWrapperItem oldItem, FeedWrapperItem newItem) {
        FeedDateItem oDItem = oldItem.getDateItem();
        FeedDateItem nDItem = newItem.getDateItem();
        FeedItem oCItem = oldItem.getFeedItem();
        FeedItem nCItem = newItem.getFeedItem();
        boolean result;
        // Feed items take precedence, so the date items are ignored whenever both wrappers carry a
        // feed item.
        if (oCItem != null && nCItem != null) {
            result = oCItem.getTitle().equals(nCItem.getTitle());
        } else {
            if (oDItem != null && nDItem != null) {
                result = oDItem.getStrDate().equals(nDItem.getStrDate());
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean areItemsTheSame(FeedWrapperItem item1, FeedWrapperItem item2) {
        FeedDateItem oDItem = item1.getDateItem();
        FeedDateItem nDItem = item2.getDateItem();
        FeedItem oCItem = item1.getFeedItem();
        FeedItem nCItem = item2.getFeedItem();
        boolean result;
        if (oCItem != null && nCItem != null) {
            result = oCItem.getUuid().equals(nCItem.getUuid());
        } else {
            if (oDItem != null && nDItem != null) {
                result = oDItem.getStrDate().equals(nDItem.getStrDate());
            } else {
                result = false;
            }
        }
        return result;
    }
}
