/*
 * Fills the fragment's injected fields from six providers, one field per provider, calling get()
 * at injection time so each injection asks its provider again. injectMembers also sets receiver
 * and toolbarImpl, which SearchResultFragment does not declare and so inherits. The static helpers
 * cover only the four fields the fragment declares itself.
 */
package tech.dravebex.chans.search;

import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<Receiver> receiverProvider;
  private final Provider<ToolbarImplementor> toolbarImplProvider;
  private final Provider<RecyclerView.ItemDecoration> decoratorProvider;
  private final Provider<SearchResultPresenter> presenterProvider;
  private final Provider<ChannelsAdapter> adapterProvider;
  private final Provider<TextWatcher> watcherProvider;

  public SearchResultFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider,
      Provider<SearchResultPresenter> presenterProvider,
      Provider<ChannelsAdapter> adapterProvider,
      Provider<TextWatcher> watcherProvider) {
    // Each provider is checked before it is stored; these are Java assertions, so they run only
    // when assertions are enabled.
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert decoratorProvider != null;
    this.decoratorProvider = decoratorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert watcherProvider != null;
    this.watcherProvider = watcherProvider;
  }

  /**
   * Static entry point that only forwards its six providers to the constructor, in the same order.
   */
  public static MembersInjector<SearchResultFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<RecyclerView.ItemDecoration> decoratorProvider,
      Provider<SearchResultPresenter> presenterProvider,
      Provider<ChannelsAdapter> adapterProvider,
      Provider<TextWatcher> watcherProvider) {
    return new SearchResultFragment_MembersInjector(
        receiverProvider,
        toolbarImplProvider,
        decoratorProvider,
        presenterProvider,
        adapterProvider,
        watcherProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // A null target fails at once with a clear message, instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set first, then the four declared in the fragment; every field gets
    // a fresh get() from its provider.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.decorator = decoratorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.watcher = watcherProvider.get();
  }

  /**
   * Each static helper sets a single field from the given provider, for callers that inject one
   * field at a time.
   */
  public static void injectDecorator(
      SearchResultFragment instance, Provider<RecyclerView.ItemDecoration> decoratorProvider) {
    instance.decorator = decoratorProvider.get();
  }

  public static void injectPresenter(
      SearchResultFragment instance, Provider<SearchResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      SearchResultFragment instance, Provider<ChannelsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectWatcher(
      SearchResultFragment instance, Provider<TextWatcher> watcherProvider) {
    instance.watcher = watcherProvider.get();
  }
}
