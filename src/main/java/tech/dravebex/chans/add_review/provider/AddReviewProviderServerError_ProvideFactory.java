/*
 * Factory that gets an AddReviewProvider from an AddReviewProviderServerError module, either
 * through get(), which checks for null, or through proxyProvide, which calls the module directly
 * without the check.
 */
package tech.dravebex.chans.add_review.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewProviderServerError_ProvideFactory implements Factory<AddReviewProvider> {

    private final AddReviewProviderServerError module;

    public AddReviewProviderServerError_ProvideFactory(AddReviewProviderServerError module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Nothing is cached here: each get() calls provide() again and returns a new anonymous
     * provider.
     */
    @Override public AddReviewProvider get() {
        // A null from provide() throws NullPointerException here rather than reaching the class
        // being injected.
        return Preconditions.checkNotNull(
                module.provide(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddReviewProvider> create(AddReviewProviderServerError module) {
        return new AddReviewProviderServerError_ProvideFactory(module);
    }

    /** Proxies {@link AddReviewProviderServerError#provide()}. */
    public static AddReviewProvider proxyProvide(AddReviewProviderServerError instance) {
        return instance.provide();
    }
}
