/*
 * Declares a view-scoped component that injects PhotoCropActivity from AppComponent plus the file
 * provider, empty receiver and native toolbar modules.
 */
package tech.dravebex.chans.promo.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.promo.view.PhotoCropActivity;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                FileProviderImpl.class,
                ReceiverEmpty.class,
                ToolbarNative.class
        })
public interface PhotoCropComp {
    void inject(PhotoCropActivity view);
}
