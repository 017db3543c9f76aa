/*
 * Component contract for the promo screen: it injects PromoActivity using clients from
 * AppComponent and ten listed modules, under ViewScope. DaggerPromoComp implements it; its builder
 * requires PromoCommon, ToolbarNative and AppComponent and creates the other modules with
 * no-argument constructors when they are not set.
 */
package tech.dravebex.chans.promo.injection;

import dagger.Component;

import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.promo.PromoCommonProviderImpl;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl;
import tech.dravebex.chans.promo.provider.promo.PromoProviderImpl;
import tech.dravebex.chans.promo.view.PromoActivity;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
        dependencies = AppComponent.class,
        modules = {
                PromoCommon.class,
                AddChannelProviderImpl.class,
                PromoProviderImpl.class,
                PromoCommonProviderImpl.class,
                FileProviderImpl.class,
                UploadProviderImpl.class,
                LocaleProviderImpl.class,
                GetChannelSourceImpl.class,
                ReceiverEmpty.class,
                ToolbarNative.class
        })
public interface PromoComp {
    void inject(PromoActivity view);

}
