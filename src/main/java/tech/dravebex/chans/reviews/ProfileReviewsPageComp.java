/*
 * Component contract that injects ProfileReviewsPageFragment. AppComponent supplies the image
 * handler, and the two modules supply the receiver and toolbar.
 */
package tech.dravebex.chans.reviews;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(
    dependencies = AppComponent.class,
    modules = {
        ReceiverEmpty.class,
        ToolbarEmpty.class
    }
)
public interface ProfileReviewsPageComp {

    // Fills the fragment's injectable fields using this component's bindings.
    void inject(ProfileReviewsPageFragment fragment);

}
