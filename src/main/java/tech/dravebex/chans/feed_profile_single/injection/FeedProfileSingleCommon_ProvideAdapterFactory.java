/*
 * Adapts FeedProfileSingleCommon.provideAdapter() to Dagger's Factory. get() calls the module each
 * time and throws NullPointerException with the message below if it gets null. The component wraps
 * this factory in DoubleCheck, so only one adapter exists per component.
 */
package tech.dravebex.chans.feed_profile_single.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.reviews.ProfileReviewsAdapter;

public final class FeedProfileSingleCommon_ProvideAdapterFactory
        implements Factory<ProfileReviewsAdapter> {
    private final FeedProfileSingleCommon module;

    public FeedProfileSingleCommon_ProvideAdapterFactory(FeedProfileSingleCommon module) {
        // The assert runs only with assertions enabled; create() passes on whatever module it
        // receives.
        assert module != null;
        this.module = module;
    }

    @Override
    public ProfileReviewsAdapter get() {
        return Preconditions.checkNotNull(
                module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileReviewsAdapter> create(FeedProfileSingleCommon module) {
        return new FeedProfileSingleCommon_ProvideAdapterFactory(module);
    }

    /**
     * Proxies {@link FeedProfileSingleCommon#provideAdapter()}.
     */
    public static ProfileReviewsAdapter proxyProvideAdapter(FeedProfileSingleCommon instance) {
        // Unlike get(), this path does no null check on the result.
        return instance.provideAdapter();
    }
}
