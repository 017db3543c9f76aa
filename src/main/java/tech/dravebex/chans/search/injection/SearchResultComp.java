/*
 * Declares the search results component: a single inject method, with AppComponent as a dependency
 * and seven modules supplying its bindings, all under ViewScope.
 */
package tech.dravebex.chans.search.injection;

import dagger.Component;

import tech.dravebex.chans.common.injection.AppComponent;
import tech.dravebex.chans.common.provider.channel.ChannelProviderImpl;
import tech.dravebex.chans.common.provider.locale.LocaleProviderImpl;
import tech.dravebex.chans.favorites.provider.FavoritesProviderImpl;
import tech.dravebex.chans.search.SearchResultFragment;
import tech.dravebex.chans.search.provider.SearchResultProviderImpl;
import tech.dravebex.common.implementors.receiver.ReceiverEmpty;
import tech.dravebex.common.implementors.toolbar.ToolbarEmpty;
import tech.dravebex.common.injection.ViewScope;

/**
 * View-scoped component that depends on AppComponent for its clients. Seven modules, of which only
 * SearchResultCommon and AppComponent need explicit values.
 */
@ViewScope @Component(
  dependencies = AppComponent.class,
  modules = {
    SearchResultCommon.class,
    SearchResultProviderImpl.class,
    ChannelProviderImpl.class,
    LocaleProviderImpl.class,
    FavoritesProviderImpl.class,
    ReceiverEmpty.class,
    ToolbarEmpty.class
  }
) public interface SearchResultComp {
  // Fills the fragment's injected members; ViewScope objects are shared across calls on the same
  // component instance.
  void inject(SearchResultFragment fragment);
}
