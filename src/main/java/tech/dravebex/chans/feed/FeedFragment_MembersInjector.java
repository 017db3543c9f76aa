/*
 * Fills a FeedFragment's injectable fields from five providers: receiver and toolbarImpl, which
 * FeedFragment does not declare itself, plus its own presenter, adapter and callback.
 * injectMembers sets all five in one pass, calling each provider's get once. The static inject
 * helpers set one of the fragment's own fields at a time.
 */
package tech.dravebex.chans.feed;

import android.support.v7.util.SortedList;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.feed.adapter.FeedAdapter;
import tech.dravebex.common.implementors.receiver.Receiver;
import tech.dravebex.common.implementors.toolbar.ToolbarImplementor;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  /**
   * Supply the receiver and toolbarImpl fields; these are not declared in FeedFragment, so they
   * live in a superclass.
   */
  private final Provider<Receiver> receiverProvider;

  private final Provider<ToolbarImplementor> toolbarImplProvider;

  private final Provider<FeedPresenter> presenterProvider;

  private final Provider<FeedAdapter> adapterProvider;

  private final Provider<SortedList.Callback<FeedWrapperItem>> callbackProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * surfaces as a NullPointerException in injectMembers.
   */
  public FeedFragment_MembersInjector(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FeedPresenter> presenterProvider,
      Provider<FeedAdapter> adapterProvider,
      Provider<SortedList.Callback<FeedWrapperItem>> callbackProvider) {
    assert receiverProvider != null;
    this.receiverProvider = receiverProvider;
    assert toolbarImplProvider != null;
    this.toolbarImplProvider = toolbarImplProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<Receiver> receiverProvider,
      Provider<ToolbarImplementor> toolbarImplProvider,
      Provider<FeedPresenter> presenterProvider,
      Provider<FeedAdapter> adapterProvider,
      Provider<SortedList.Callback<FeedWrapperItem>> callbackProvider) {
    return new FeedFragment_MembersInjector(
        receiverProvider, toolbarImplProvider, presenterProvider, adapterProvider, callbackProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Rejects a null fragment up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the fragment's own fields; each provider's get is
    // called exactly once per injectMembers call.
    instance.receiver = receiverProvider.get();
    instance.toolbarImpl = toolbarImplProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.callback = callbackProvider.get();
  }

  /**
   * These single-field setters do not check instance for null, unlike injectMembers.
   */
  public static void injectPresenter(
      FeedFragment instance, Provider<FeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      FeedFragment instance, Provider<FeedAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectCallback(
      FeedFragment instance, Provider<SortedList.Callback<FeedWrapperItem>> callbackProvider) {
    instance.callback = callbackProvider.get();
  }
}
