/*
 * Declares the Dagger component for the category profile screen. It combines CategoryProfileCommon
 * with the provider, receiver and toolbar modules, and takes app-wide clients from the getters
 * that AppComponent exposes. Bindings marked @ViewScope exist once per component instance.
 */
package tech.dravebex.chans.category_profile.injection;

import dagger.Component;

import tech.dravebex.chans.category_profile.CategoryProfileActivity;
import tech.dravebex.chans.category_profile.provider.CategoryProfileProviderImpl;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
        dependencies = {AppComponent.class},
        modules = {
                CategoryProfileCommon.class,
                CategoryProfileProviderImpl.class,
                FavoritesProviderImpl.class,
                ChannelProviderImpl.class,
                LocaleProviderImpl.class,
                ReceiverEmpty.class,
                ToolbarClose.class
        }
)
public interface CategoryProfileComp {

    // Fills the activity's injected members, so call it before the activity uses any of them.
    void inject(CategoryProfileActivity activity);
}
