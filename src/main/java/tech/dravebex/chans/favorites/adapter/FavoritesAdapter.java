/*
 * Recycler adapter for favorites rows. It inflates item_favorites, passes each row its item, the
 * image loader, the context and the listener, and removes a row by uuid on request. The items, the
 * inflater and removeItem come from BaseRecyclerAdapter.
 */
package tech.dravebex.chans.favorites.adapter;

import android.content.Context;
import android.view.ViewGroup;

import tech.dravebex.chans.R;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.common.clients.image.ImageHandler;
import tech.dravebex.common.view.adapters.BaseRecyclerAdapter;

public class FavoritesAdapter extends BaseRecyclerAdapter<FavoritesItem, FavoritesHolder> {
  private FavoritesListener listener;

  public FavoritesAdapter(Context context, ImageHandler imageHandler, FavoritesListener listener) {
    super(context, imageHandler);
    this.listener = listener;
  }

  @Override
  public FavoritesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row view itself.
    return new FavoritesHolder(inflater.inflate(R.layout.item_favorites, parent, false));
  }

  @Override
  public void onBindViewHolder(FavoritesHolder holder, int position) {
    FavoritesItem item = getItem(position);
    holder.bind(item, imageHandler, context, listener);
  }

  /**
   * After this, rows bound from then on get a null listener. Rows bound earlier keep the listener
   * they were given.
   */
  public void detachListener() {
    listener = null;
  }

  /**
   * Removes only the first row whose uuid equals the given one. Rows with a null uuid are skipped,
   * and an unknown uuid leaves the list unchanged.
   */
  public void fromFav(String uuid) {
    for (int i = 0; i < items.size(); i++) {
      String curUuid = items.get(i).getUuid();
      if (curUuid != null && curUuid.equals(uuid)) {
        removeItem(i);
        break;
      }
    }
  }
}
