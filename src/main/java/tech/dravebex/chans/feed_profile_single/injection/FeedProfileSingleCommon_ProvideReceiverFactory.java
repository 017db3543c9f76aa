/*
 * Adapts FeedProfileSingleCommon.provideReceiver() to Dagger's Factory. Each get() creates a new
 * anonymous BroadcastReceiver and rejects null with NullPointerException. The component wraps it
 * in DoubleCheck, so ReceiverImpl sees one receiver per component.
 */
package tech.dravebex.chans.feed_profile_single.injection;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedProfileSingleCommon_ProvideReceiverFactory
        implements Factory<BroadcastReceiver> {
    private final FeedProfileSingleCommon module;

    public FeedProfileSingleCommon_ProvideReceiverFactory(FeedProfileSingleCommon module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BroadcastReceiver get() {
        return Preconditions.checkNotNull(
                module.provideReceiver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BroadcastReceiver> create(FeedProfileSingleCommon module) {
        return new FeedProfileSingleCommon_ProvideReceiverFactory(module);
    }

    /**
     * Proxies {@link FeedProfileSingleCommon#provideReceiver()}.
     */
    public static BroadcastReceiver proxyProvideReceiver(FeedProfileSingleCommon instance) {
        // Calls the module directly, with no null check and no caching.
        return instance.provideReceiver();
    }
}
