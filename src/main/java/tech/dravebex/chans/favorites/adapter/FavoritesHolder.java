/*
 * Holds the views of one favorites row and fills them from a FavoritesItem. bind sets the title,
 * description, round avatar and a pluralised subscriber count. It sends clicks on the row and on
 * the remove button to the listener with the item's uuid, and clicks on the subscribe button with
 * its domain.
 */
package tech.dravebex.chans.favorites.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.common.clients.image.ImageHandler;

public class FavoritesHolder extends RecyclerView.ViewHolder {
  private TextView title;
  private TextView description;
  private TextView subscribers;
  private ImageView avatar;
  private View fromFav;
  private View container;
  private View subscribe;

  /**
   * The views are looked up once here, so bind does not search the view tree again each time a row
   * is recycled.
   */
  public FavoritesHolder(View view) {
    super(view);
    title = view.findViewById(R.id.item_favorites_title);
    description = view.findViewById(R.id.item_favorites_description);
    subscribers = view.findViewById(R.id.item_favorites_subscribers);
    avatar = view.findViewById(R.id.item_favorites_avatar);
    fromFav = view.findViewById(R.id.item_favorites_from_fav);
    container = view.findViewById(R.id.item_favorites_container);
    subscribe = view.findViewById(R.id.item_favorites_subscribe);
  }

  public void bind(FavoritesItem item, ImageHandler imageHandler, Context context, FavoritesListener listener) {
    // Click listeners are replaced on every bind, so a recycled row always reports the item it
    // currently shows, never the one it held before.
    container.setOnClickListener(view -> listener.getChannel(item.getUuid()));
    fromFav.setOnClickListener(view -> listener.removeFromFav(item.getUuid()));
    subscribe.setOnClickListener(view -> listener.subscribe(item.getDomain()));
    imageHandler.loadRoundImage(item.getOriginImage(), avatar, false);
    title.setText(item.getTitle());
    int subs = item.getSubscribers();
    Resources res = context.getResources();
    // subs is passed twice: first to choose the plural form, then as the format argument. For
    // example, 1 gives the singular string with 1 and 5 gives the plural string with 5.
    subscribers.setText(res.getQuantityString(R.plurals.common_subscribers, subs, subs));
    description.setText(item.getDescription());
  }
}
