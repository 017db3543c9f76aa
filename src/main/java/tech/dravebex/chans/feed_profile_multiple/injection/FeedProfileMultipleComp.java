/*
 * Declares the view-scoped component for FeedProfileMultipleActivity. It depends on AppComponent
 * for the realm, database, preferences and image clients, and combines seven modules whose
 * bindings end up in the activity's injected fields. Its single method, inject, fills those
 * fields.
 */
package tech.dravebex.chans.feed_profile_multiple.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.feed_profile_multiple.FeedProfileMultipleActivity;
import tech.dravebex.chans.feed_profile_multiple.provider.FeedProfileMultipleProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.injection.ViewScope;

/**
 * Every module listed here becomes a Builder field, and a module without a no-argument default
 * must be passed in explicitly; that is why ToolbarClose, FeedProfileMultipleCommon and
 * AppComponent are required.
 */
@Component(
  dependencies = AppComponent.class,
  modules = {
    FeedProfileMultipleCommon.class,
    FeedProfileMultipleProviderImpl.class,
    FavoritesProviderImpl.class,
    ChannelProviderImpl.class,
    LocaleProviderImpl.class,
    ReceiverEmpty.class,
    ToolbarClose.class
  }
)
@ViewScope
public interface FeedProfileMultipleComp {

  void inject(FeedProfileMultipleActivity activity);
}
