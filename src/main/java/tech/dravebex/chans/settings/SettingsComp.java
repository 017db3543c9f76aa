/*
 * Declares the view-scoped settings component: it depends on AppComponent, takes locale, receiver
 * and toolbar modules, and exposes one injection entry point for SettingsFragment.
 */
package tech.dravebex.chans.settings;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
    dependencies = { AppComponent.class },
    modules = { LocaleProviderImpl.class, ReceiverEmpty.class, ToolbarNative.class })
public interface SettingsComp {
    void inject(SettingsFragment fragment);
}
