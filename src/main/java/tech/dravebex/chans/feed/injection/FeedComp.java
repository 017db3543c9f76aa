/*
 * Declares the feed screen's injection component. It depends on AppComponent for shared clients
 * and takes bindings from five modules. Its ViewScope means scoped bindings are cached once per
 * component instance.
 */
package tech.dravebex.chans.feed.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.feed.FeedFragment;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@Component(
        dependencies = AppComponent.class,
        modules = {
                FeedCommon.class,
                FeedProviderImpl.class,
                LocaleProviderImpl.class,
                ReceiverEmpty.class,
                ToolbarEmpty.class
        }
)
@ViewScope
public interface FeedComp {

    // Fills the fragment's injectable fields; the component must first be built with a FeedCommon
    // and an AppComponent.
    void inject(FeedFragment target);

}
