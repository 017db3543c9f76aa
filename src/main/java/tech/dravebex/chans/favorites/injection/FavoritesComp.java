/*
 * Declares the favorites component. It depends on AppComponent for the Realm client and the image
 * handler, uses four modules, and is annotated @ViewScope so its scoped bindings live as long as
 * the component. Its single method injects a FavoritesFragment.
 */
package tech.dravebex.chans.favorites.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.favorites.FavoritesFragment;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarNative;
import tech.dravebex.common.injection.ViewScope;

@Component(
    dependencies = AppComponent.class,
    modules = {FavoritesCommon.class, FavoritesProviderImpl.class, ReceiverEmpty.class, ToolbarNative.class}
)
@ViewScope
public interface FavoritesComp {
  void inject(FavoritesFragment fragment);
}
