package tech.dravebex.chans.purchase.injection;

import dagger.Component;

import tech.dravebex.chans.add_channel.provider.AddChannelProviderImpl;
import tech.dravebex.chans.add_channel.source.GetChannelSourceImpl;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.promo.PromoCommonProviderImpl;
import tech.dravebex.chans.common.provider.upload.UploadProviderImpl;
import tech.dravebex.chans.purchase.PurchaseFragment;
import tech.dravebex.chans.purchase.provider.PurchaseProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarCloseTitleCenter;
import tech.dravebex.common.injection.ViewScope;

/**
 * The module list picks one implementation per provider, here the real purchase and upload ones.
 * Each of the PurchaseProvider modules binds PurchaseProvider, so swapping PurchaseProviderImpl for
 * another one changes the behaviour without touching the fragment. Two modules binding the same
 * type would fail the graph.
 */
@Component(dependencies = AppComponent.class,
           modules = {
                   Common.class,
                   PurchaseProviderImpl.class,
                   AddChannelProviderImpl.class,
                   PromoCommonProviderImpl.class,
                   UploadProviderImpl.class,
                   FileProviderImpl.class,
                   LocaleProviderImpl.class,
                   GetChannelSourceImpl.class,
                   ReceiverEmpty.class,
                   ToolbarCloseTitleCenter.class
           })
@ViewScope
public interface PurchaseComp {

    // Fields of the fragment are filled from this view-scoped graph, with the app-wide bindings
    // taken from AppComponent.
    void inject(PurchaseFragment fragment);
}
