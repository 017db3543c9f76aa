/*
 * Callbacks a favorites row raises: remove by uuid, open a channel by uuid, and subscribe by
 * domain.
 */
package tech.dravebex.chans.favorites.adapter;

public interface FavoritesListener {

  void removeFromFav(String uuid);

  void getChannel(String uuid);

  void subscribe(String domain);
}
