/*
 * Supplies view-level objects for the category profile screen to Dagger. The module is built by
 * hand with a Context and a ChannelsListener, and its two provider methods reuse them to build a
 * channel list adapter and a vertical divider decoration. Both methods are @ViewScope, so the
 * component keeps one result of each per component instance.
 */
package tech.dravebex.chans.category_profile.injection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import dagger.Module;
import dagger.Provides;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.chans.common.adapter.channels.ChannelsListener;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoryProfileCommon {

    private Context context;
    private ChannelsListener listener;

    public CategoryProfileCommon(Context context, ChannelsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @ViewScope
    @Provides
    ChannelsAdapter provideAdapter(ImageHandler imageHandler) {
        return new ChannelsAdapter(context, imageHandler, listener);
    }

    @ViewScope
    @Provides
    RecyclerView.ItemDecoration provideDecorator() {
        // Places dividers between vertically stacked items, and setDrawable replaces the default
        // divider with rv_divider.
        DividerItemDecoration decorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.rv_divider));
        return decorator;
    }
}
