/*
 * Declares a view-scoped component that injects PhotoSaveFragment from AppComponent plus the file
 * provider and empty receiver, with the empty toolbar module instead of the native one.
 */
package tech.dravebex.chans.promo.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.promo.view.PhotoSaveFragment;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                FileProviderImpl.class,
                ReceiverEmpty.class,
                ToolbarEmpty.class
        })
public interface PhotoSaveComp {
    void inject(PhotoSaveFragment view);
}
