/*
 * Dagger component for the channel profile screen. It combines bindings exposed by AppComponent
 * with the listed modules, which include ChannelProfileCommon, the provider implementations, the
 * link sources, the receiver module and the toolbar module. It injects the result into a
 * ChannelProfileActivity.
 */
package tech.dravebex.chans.channel_profile.injection;

import dagger.Component;

import tech.dravebex.chans.channel_profile.ChannelProfileActivity;
import tech.dravebex.chans.channel_profile.provider.ChannelProfileProviderImpl;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon;
import tech.dravebex.chans.promo_history.source.BranchLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSourceImpl;
import tech.dravebex.common.implementors.receiver.ReceiverImpl;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(dependencies = {AppComponent.class}, modules = {
        DeepLinkCommon.class, ChannelProfileCommon.class,
        ChannelProfileProviderImpl.class, ReviewProviderImpl.class,
        LocaleProviderImpl.class, FavoritesProviderImpl.class,
        BranchLinkSourceImpl.class, FbLinkSourceImpl.class, FbPostfixLinkSourceImpl.class,
        ReceiverImpl.class, ToolbarClose.class})
public interface ChannelProfileComp {
    // This call fills the activity's injected members, so the activity must make it before using
    // any of them.
    void inject(ChannelProfileActivity activity);
}
