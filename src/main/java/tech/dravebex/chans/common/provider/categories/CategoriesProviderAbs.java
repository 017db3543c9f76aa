/*
 * Implements the local half of CategoriesProvider with a RealmClient, namely cascade-clearing,
 * listing and copying CategoryItem objects and converting source items. Only getRemoteItems is
 * left to subclasses, which the Dagger modules supply as real, failing or canned fetches.
 */
package tech.dravebex.chans.common.provider.categories;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;

public abstract class CategoriesProviderAbs implements CategoriesProvider {

    private RealmClient realm;

    public CategoriesProviderAbs(final RealmClient realm) {
        this.realm = realm;
    }

    @Override
    public Observable<Void> clearItems() {
        // Uses the RealmClient's cascade delete on every CategoryItem rather than plain deletion.
        return realm.deleteCascade(CategoryItem.class);
    }

    @Override
    public Observable<List<CategoryItem>> getLocalItems() {
        return realm.getList(CategoryItem.class);
    }

    @Override
    public Observable<Void> setItems(final List<CategoryItem> list) {
        return realm.copyToRealm(list);
    }

    @Override
    public Observable<ChannelData> transform(final ChannelSourceData item) {
        return Observable.just(new ChannelData(item));
    }

    @Override
    public Observable<CategoryItem> transform(final CategorySourceItem item) {
        // Copies only uuid, image and title; other source fields such as isVisible are not carried
        // over here. The CategoryItem is created once, and doOnNext fills it on each emission.
        return Observable.just(new CategoryItem())
                .doOnNext(categoryItem -> {
                    categoryItem.setUuid(item.uuid);
                    categoryItem.setImage(item.image);
                    categoryItem.setTitle(item.title);
                });
    }
}
