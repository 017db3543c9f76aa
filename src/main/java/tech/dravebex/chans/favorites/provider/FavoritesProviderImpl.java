/*
 * Supplies a view-scoped FavoritesProvider whose storage operations all go to the one injected
 * RealmClient, matching entries on their "uuid" field. Every method returns an Observable. The
 * conversion method uses no storage and wraps its result directly.
 */
package tech.dravebex.chans.favorites.provider;

import java.util.List;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.FavoritesItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FavoritesProviderImpl {

    @Provides
    @ViewScope
    FavoritesProvider provide(final RealmClient realm) {
        return new FavoritesProvider() {
            @Override
            public Observable<List<FavoritesItem>> getItems() {
                return realm.getList(FavoritesItem.class);
            }

            @Override
            public Observable<FavoritesItem> getItem(final String uuid) {
                return realm.getFirstEquals(FavoritesItem.class, "uuid", uuid);
            }

            @Override
            public Observable<Void> addItem(final ChannelProfileData item) {
                // The FavoritesItem is built as soon as addItem is called, but copyToRealm runs
                // only when the returned Observable is subscribed, through concatMap.
                return Observable.just(new FavoritesItem(item))
                        .concatMap(realm::copyToRealm);
            }

            @Override
            public Observable<Void> addItem(final ChannelData item) {
                return Observable.just(new FavoritesItem(item))
                        .concatMap(realm::copyToRealm);
            }

            @Override
            public Observable<Void> removeItem(final String uuid) {
                return realm.deleteSingleEquals(FavoritesItem.class, "uuid", uuid);
            }

            @Override
            public Observable<Boolean> isFav(final String uuid) {
                // Each value getFirstEquals emits becomes true when it is non-null and false when
                // it is null.
                return realm.getFirstEquals(FavoritesItem.class, "uuid", uuid)
                        .map(item -> item != null);
            }

            @Override
            public Observable<ChannelDataParcelable> transform(FavoritesItem favItem) {
                // The given entry is converted synchronously at call time and emitted once, with
                // no storage read.
                return Observable.just(new ChannelDataParcelable(favItem));
            }
        };
    }
}
