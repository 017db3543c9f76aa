/*
 * Dagger component for the promo history screen, which takes app-wide bindings from AppComponent
 * and merges the listed modules under @ViewScope to fill the injected fields of a
 * PromoHistoryActivity.
 */
package tech.dravebex.chans.promo_history.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.promo_history.PromoHistoryActivity;
import tech.dravebex.chans.promo_history.provider.PromoHistoryProviderImpl;
import tech.dravebex.chans.promo_history.source.BranchLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSourceImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(dependencies = AppComponent.class, modules = {
        PromoHistoryCommon.class, DeepLinkCommon.class,
        PromoHistoryProviderImpl.class, FileProviderImpl.class,
        BranchLinkSourceImpl.class, FbLinkSourceImpl.class, FbPostfixLinkSourceImpl.class,
        ReceiverEmpty.class, ToolbarNative.class})
public interface PromoHistoryComp {
    // Must run before the activity uses its injected members, and modules that need constructor
    // arguments, such as PromoHistoryCommon, have to be supplied to the builder first.
    void inject(PromoHistoryActivity activity);
}
