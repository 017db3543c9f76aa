/*
 * Dagger component for the categories screen, scoped to ViewScope. It takes shared clients from
 * AppComponent and locale, category, adapter, receiver and toolbar bindings from five modules. Its
 * single method fills a CategoriesFragment.
 */
package tech.dravebex.chans.categories.injection;

import dagger.Component;

import tech.dravebex.chans.categories.view.CategoriesFragment;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.categories.CategoriesProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(dependencies = AppComponent.class, modules = {
        LocaleProviderImpl.class,
        CategoriesCommon.class,
        CategoriesProviderImpl.class,
        ReceiverEmpty.class,
        ToolbarEmpty.class,
})
public interface CategoriesComp {

    void inject(CategoriesFragment fragment);
}
