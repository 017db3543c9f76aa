/*
 * Exposes ChannelProfileCommon.provideAdapter() as a Dagger Factory, so the component obtains a
 * ProfileReviewsAdapter through get() from the module instance held in its single field.
 */
package tech.dravebex.chans.channel_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tech.dravebex.chans.reviews.ProfileReviewsAdapter;

public final class ChannelProfileCommon_ProvideAdapterFactory implements Factory<ProfileReviewsAdapter> {
  private final ChannelProfileCommon module;

  public ChannelProfileCommon_ProvideAdapterFactory(ChannelProfileCommon module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileReviewsAdapter get() {
    // The binding is not marked @Nullable, so checkNotNull throws with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileReviewsAdapter> create(ChannelProfileCommon module) {
    return new ChannelProfileCommon_ProvideAdapterFactory(module);
  }

  /**
   * Proxies {@link ChannelProfileCommon#provideAdapter()}.
   */
  public static ProfileReviewsAdapter proxyProvideAdapter(ChannelProfileCommon instance) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideAdapter();
  }
}
