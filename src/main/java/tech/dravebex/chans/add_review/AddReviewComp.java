/*
 * Dagger component for the add-review screen, tied to the view scope and taking shared bindings
 * from AppComponent. It gathers the modules that provide reviews, files, locale, an empty
 * receiver, a native toolbar and a sender. Its one inject method fills the injected fields of
 * AddReviewFragment.
 */
package tech.dravebex.chans.add_review;

import dagger.Component;

import tech.dravebex.chans.add_review.provider.AddReviewProviderImpl;
import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.file.FileProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.common.provider.reviews.ReviewProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.sender.SenderImpl;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
@Component(dependencies = AppComponent.class, modules = {AddReviewProviderImpl.class,
        FileProviderImpl.class, ReviewProviderImpl.class, LocaleProviderImpl.class,
        ReceiverEmpty.class, ToolbarNative.class, SenderImpl.class})
public interface AddReviewComp
{
    void inject(AddReviewFragment fragmentView);
}
