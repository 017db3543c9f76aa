/*
 * Fills a date header row. The day label reads today or yesterday when the item's date falls on
 * those local days, and otherwise shows the first '#'-separated part of the date string with its
 * first character capitalized. The date label shows the second part.
 */
package tech.dravebex.chans.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.feed.feed.FeedDateItem;
import tech.dravebex.common.utils.ConvertUtils;

public class FeedItemDateHolder extends RecyclerView.ViewHolder {

    private TextView day;
    private TextView date;

    public FeedItemDateHolder(View view) {
        super(view);
        day = view.findViewById(R.id.item_feed_date_day);
        date = view.findViewById(R.id.item_feed_date_date);
    }

    public void bind(FeedDateItem item, Context context) {
        String sDate = item.getStrDate();
        // A null date string leaves both labels untouched, so a recycled holder keeps the previous
        // row's text.
        if (sDate != null) {
            String[] parts = sDate.split("#");
            DateTime itemDate = new DateTime(item.getDate());
            DateTime today = DateTime.now();
            DateTime yesterday = today.minusDays(1);
            // Days are compared as local dates, so any time on the same calendar day counts as
            // today.
            if (today.toLocalDate().equals(itemDate.toLocalDate())) {
                day.setText(context.getString(R.string.feed_today));
            } else {
                if (yesterday.toLocalDate().equals(itemDate.toLocalDate())) {
                    day.setText(context.getString(R.string.feed_yesterday));
                } else {
                    day.setText(ConvertUtils.capitalizeFirstChar(parts[0]));
                }
            }
            date.setText(parts[1]);
        }
    }
}
