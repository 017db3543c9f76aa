/*
 * Supplies the channels adapter and the list divider for the multi-profile feed screen, using a
 * context and listener given at construction. The component caches both bindings per instance.
 */
package tech.dravebex.chans.feed_profile_multiple.injection;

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
public class FeedProfileMultipleCommon {

    /**
     * Both fields are kept for the module's lifetime and passed to everything it creates; neither
     * is checked for null here.
     */
    private Context context;
    private ChannelsListener listener;

    public FeedProfileMultipleCommon(Context context, ChannelsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Provides @ViewScope
    ChannelsAdapter provideAdapter(ImageHandler imageHandler) {
        return new ChannelsAdapter(context, imageHandler, listener);
    }

    @Provides @ViewScope
    RecyclerView.ItemDecoration provideDecorator() {
        // VERTICAL orientation puts dividers between the rows of a vertically laid-out list, and
        // setDrawable replaces the default divider with rv_divider.
        DividerItemDecoration decorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.rv_divider));
        return decorator;
    }
}
