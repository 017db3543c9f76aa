/*
 * Declares the asynchronous contract for a stored favorites list: reading all entries or one by
 * uuid, adding from either of two channel shapes, removing by uuid, checking membership, and
 * converting an entry into a parcelable channel object.
 */
package tech.dravebex.chans.favorites.provider;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;

public interface FavoritesProvider {
    Observable<List<FavoritesItem>> getItems();
    Observable<FavoritesItem> getItem(final String uuid);
    Observable<Void> addItem(final ChannelData item);
    Observable<Void> addItem(final ChannelProfileData item);
    Observable<Void> removeItem(final String uuid);
    Observable<Boolean> isFav(final String uuid);

    Observable<ChannelDataParcelable> transform(final FavoritesItem favItem);
}
