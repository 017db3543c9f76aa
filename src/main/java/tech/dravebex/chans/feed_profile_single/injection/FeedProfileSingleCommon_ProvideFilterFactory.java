/*
 * Adapts FeedProfileSingleCommon.provideFilter() to Dagger's Factory. get() builds a new
 * IntentFilter on every call and throws NullPointerException with the message below if it gets
 * null. The component memoizes it with DoubleCheck.
 */
package tech.dravebex.chans.feed_profile_single.injection;

import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedProfileSingleCommon_ProvideFilterFactory
        implements Factory<IntentFilter> {
    private final FeedProfileSingleCommon module;

    public FeedProfileSingleCommon_ProvideFilterFactory(FeedProfileSingleCommon module) {
        // Checked only when assertions are enabled, so a null module would otherwise fail later
        // inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IntentFilter get() {
        return Preconditions.checkNotNull(
                module.provideFilter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IntentFilter> create(FeedProfileSingleCommon module) {
        return new FeedProfileSingleCommon_ProvideFilterFactory(module);
    }

    /**
     * Proxies {@link FeedProfileSingleCommon#provideFilter()}.
     */
    public static IntentFilter proxyProvideFilter(FeedProfileSingleCommon instance) {
        // Skips the null check that get() applies.
        return instance.provideFilter();
    }
}
