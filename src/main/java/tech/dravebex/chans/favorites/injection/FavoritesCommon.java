/*
 * Dagger module for the favorites screen. It keeps the Context and listener given to its
 * constructor and uses them to build the list adapter and a vertical divider decoration drawn with
 * rv_divider.
 */
package tech.dravebex.chans.favorites.injection;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import dagger.Provides;

import tech.dravebex.chans.R;
import tech.dravebex.chans.favorites.adapter.FavoritesAdapter;
import tech.dravebex.chans.favorites.adapter.FavoritesListener;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FavoritesCommon {
  private Context context;
  private FavoritesListener listener;

  public FavoritesCommon(Context context, FavoritesListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Provides
  @ViewScope
  FavoritesAdapter provideAdapter(ImageHandler imageHandler) {
    return new FavoritesAdapter(context, imageHandler, listener);
  }

  @Provides
  @ViewScope
  RecyclerView.ItemDecoration provideDecorator() {
    DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    // Replaces the theme's default divider drawable with rv_divider.
    decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.rv_divider));
    return decoration;
  }
}
