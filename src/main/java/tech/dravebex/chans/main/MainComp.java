/*
 * Dagger component declaration for MainActivity. Bindings come from the listed modules plus
 * AppComponent's provision methods, and @ViewScope makes scoped bindings single per component
 * instance. ReceiverEmpty and ToolbarEmpty supply its Receiver and ToolbarImplementor, as
 * DaggerMainComp shows.
 */
package tech.dravebex.chans.main;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl;
import tech.dravebex.chans.common.provider.feed.FeedProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.main.source.GetChannelByDomainSourceImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
        dependencies = { AppComponent.class },
        modules = {
                CategoriesProviderImpl.class,
                FeedProviderImpl.class,
                LocaleProviderImpl.class,
                GetChannelByDomainSourceImpl.class,
                ReceiverEmpty.class,
                ToolbarEmpty.class
        }
)
public interface MainComp {

    // DaggerMainComp implements this by passing the activity to MainActivity_MembersInjector.
    void inject(MainActivity activity);

}
