/*
 * Dagger component that builds the object graph for FeedProfileSingleActivity at view scope. Its
 * bindings come from the listed modules plus the provision methods of an AppComponent passed in
 * when the component is built, such as the RealmClient that FeedProfileSingleProviderImpl needs.
 * Bindings marked @ViewScope, like the FeedProfileSingleProvider, are created once per component
 * instance and shared by everything that component injects.
 */
package tech.dravebex.chans.feed_profile_single.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.feed_profile_single.FeedProfileSingleActivity;
import tech.dravebex.chans.feed_profile_single.provider.FeedProfileSingleProviderImpl;
import tech.dravebex.chans.promo_history.injection.DeepLinkCommon;
import tech.dravebex.chans.promo_history.source.BranchLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbLinkSourceImpl;
import tech.dravebex.chans.promo_history.source.FbPostfixLinkSourceImpl;
import tech.dravebex.common.implementors.receiver.ReceiverImpl;
import tech.dravebex.common.implementors.toolbar.ToolbarClose;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
        dependencies = { AppComponent.class },
        modules = {
                FeedProfileSingleCommon.class,
                DeepLinkCommon.class,
                FeedProfileSingleProviderImpl.class,
                FavoritesProviderImpl.class,
                ReviewProviderImpl.class,
                LocaleProviderImpl.class,
                BranchLinkSourceImpl.class,
                FbLinkSourceImpl.class,
                FbPostfixLinkSourceImpl.class,
                ReceiverImpl.class,
                ToolbarClose.class
        }
)
public interface FeedProfileSingleComp {

    // Assigns the activity's injectable members from this graph; call it before the activity reads
    // any of them.
    void inject(FeedProfileSingleActivity activity);

}
