/*
 * Supplies the feed list's adapter and sorted-list callback, both built from the context and
 * listener passed to the constructor.
 */
package tech.dravebex.chans.feed.injection;

import android.content.Context;
import android.support.v7.util.SortedList;

import dagger.Provides;

import tech.dravebex.chans.common.model.feed.feed.FeedWrapperItem;
import tech.dravebex.chans.feed.adapter.FeedAdapter;
import tech.dravebex.chans.feed.adapter.FeedCallback;
import tech.dravebex.chans.feed.adapter.FeedListener;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FeedCommon {

  private Context context;
  private FeedListener listener;

  public FeedCommon(Context context, FeedListener listener) {
    this.context = context;
    this.listener = listener;
  }

  /**
   * ViewScope together with the component's DoubleCheck wrapper yields one adapter per component,
   * and provideCallback receives that same adapter.
   */
  @ViewScope
  @Provides
  FeedAdapter provideAdapter(ImageHandler imageHandler) {
    return new FeedAdapter(context, imageHandler, listener);
  }

  @ViewScope
  @Provides
  SortedList.Callback<FeedWrapperItem> provideCallback(FeedAdapter adapter) {
    return new FeedCallback(adapter);
  }

}
