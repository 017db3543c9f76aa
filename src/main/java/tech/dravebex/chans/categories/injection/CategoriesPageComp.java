/*
 * Dagger component for a single category page, scoped to ViewScope, with only ReceiverEmpty and
 * ToolbarEmpty as modules besides the AppComponent dependency. inject fills a
 * CategoriesPageFragment.
 */
package tech.dravebex.chans.categories.injection;

import dagger.Component;

import tech.dravebex.chans.categories.view.CategoriesPageFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(dependencies = AppComponent.class, modules = {
        ReceiverEmpty.class,
        ToolbarEmpty.class
})
public interface CategoriesPageComp {

    void inject(CategoriesPageFragment fragment);
}
