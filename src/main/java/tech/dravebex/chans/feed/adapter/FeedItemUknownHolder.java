/*
 * Holds a row for items the adapter cannot classify and binds no data.
 */
package tech.dravebex.chans.feed.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FeedItemUknownHolder extends RecyclerView.ViewHolder {

    public FeedItemUknownHolder(View view) {
        super(view);
    }
}
