/*
 * Wraps the favorites store in three reactive operations: a list sorted by title, removal by uuid,
 * and lookup of one item converted into channel data. Each method returns an Observable built on
 * top of the matching FavoritesProvider stream.
 */
package tech.dravebex.chans.favorites;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class FavoritesUseCase {
  private FavoritesProvider favoritesProvider;

  @Inject
  public FavoritesUseCase(FavoritesProvider favoritesProvider) {
    this.favoritesProvider = favoritesProvider;
  }

  /**
   * concatMap flattens every emitted list into single items while keeping their order, and
   * toSortedList gathers them into one list sorted by title. That list is emitted only when the
   * provider's stream completes, so emissions [B] and [A, C] arrive as one list [A, B, C].
   */
  public Observable<List<FavoritesItem>> get() {
    return favoritesProvider.getItems()
        .concatMap(Observable::from)
        .toSortedList((item1, item2) -> item1.getTitle().compareTo(item2.getTitle()));
  }

  /**
   * Replaces each value from removeItem with the uuid that was removed, so subscribers learn which
   * row to drop.
   */
  public Observable<String> remove(String uuid) {
    return favoritesProvider.removeItem(uuid)
        .map(aVoid -> uuid);
  }

  /**
   * Each item the lookup emits goes through the provider's transform, and concatMap keeps the
   * results in order.
   */
  public Observable<ChannelDataParcelable> getChannel(String uuid) {
    return favoritesProvider.getItem(uuid)
        .concatMap(favoritesProvider::transform);
  }
}
