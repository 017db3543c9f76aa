/*
 * Supplies the search screen's view-level objects, built from a context and two listeners: the
 * channel list adapter, a shared query subject, a text watcher that feeds it, and a list divider.
 * Each binding is view-scoped, so a component builds each at most once.
 */
package tech.dravebex.chans.search.injection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import dagger.Provides;

import rx.subjects.PublishSubject;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.adapter.channels.ChannelsAdapter;
import tech.dravebex.chans.common.adapter.channels.ChannelsListener;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module public class SearchResultCommon {
  private Context context;

  private ChannelsListener channelsListener;

  private SearchSubjectListener subscribeListener;

  public SearchResultCommon(Context context, ChannelsListener channelsListener, SearchSubjectListener subscribeListener) {  
    this.context = context;
    this.channelsListener = channelsListener;
    this.subscribeListener = subscribeListener;
  }

  @Provides @ViewScope ChannelsAdapter provideAdapter(ImageHandler imageHandler) {  
    return new ChannelsAdapter(context, imageHandler, channelsListener);
  }

  @Provides @ViewScope PublishSubject<String> provideSubject() {  
    return PublishSubject.create();
  }

  @Provides @ViewScope TextWatcher provideTextWatcher(final PublishSubject<String> subject) {  
    final SearchSubjectListener listener = subscribeListener;
    return new TextWatcher() {  
      @Override
      public void afterTextChanged(Editable editable) {  

      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {  

      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {  
        // Only onTextChanged acts, on every edit including deletions. The listener is asked to
        // subscribe before onNext because a PublishSubject drops values emitted while nobody is
        // subscribed. Typing "News" emits "n", "ne", "new", "news", lowercased in the default
        // locale.
        listener.trySubscribeToSubject();
        listener.showBar();
        subject.onNext(text.toString().toLowerCase());
      }

    };
  }

  /**
   * Vertical divider drawn with the rv_divider drawable from the stored context.
   */
  @Provides @ViewScope RecyclerView.ItemDecoration provideDecorator() {  
    DividerItemDecoration itemDecorator = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rv_divider);
    itemDecorator.setDrawable(drawable);
    return itemDecorator;
  }

}
