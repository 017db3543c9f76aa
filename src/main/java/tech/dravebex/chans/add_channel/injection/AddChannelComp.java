/*
 * Declares the view-scoped Dagger component that injects AddChannelActivity. It depends on
 * AppComponent for shared clients and draws the activity's collaborators from seven modules: the
 * add-channel, file, upload and locale providers, the channel source, an empty receiver and a
 * native toolbar.
 */
package tech.dravebex.chans.add_channel.injection;

import dagger.Component;

import tech.dravebex.chans.add_channel.AddChannelActivity;
import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

/**
 * Scoped bindings from these modules live once per component instance, so each built component
 * holds its own set.
 */
@ViewScope
@Component(dependencies = AppComponent.class,
        modules = {
                AddChannelProviderImpl.class,
                FileProviderImpl.class,
                UploadProviderImpl.class,
                LocaleProviderImpl.class,
                GetChannelSourceImpl.class,
                ReceiverEmpty.class,
                ToolbarNative.class
        }
)
public interface AddChannelComp {
    // Fills the activity's injectable fields; the component must be built before this is called.
    void inject(AddChannelActivity activity);
}
