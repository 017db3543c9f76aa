/*
 * Dagger module whose categories provider serves a fixed set of ten category source items built in
 * memory, with no network call, while keeping the inherited Realm-based local operations.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class CategoriesProviderMock {

    @Provides
    @ViewScope
    CategoriesProvider provide(final RealmClient realm) {
        return new CategoriesProviderAbs(realm) {
            @Override
            public Observable<List<CategorySourceItem>> getRemoteItems(final String lang) {
                // defer builds a fresh list for each subscription, so subscribers never share or
                // mutate the same item objects.
                return Observable.defer(() -> {
                    final List<CategorySourceItem> items = new ArrayList<>();
                    for (int i = 0; i < 10; ++i) {
                        final CategorySourceItem item = new CategorySourceItem();
                        item.title = "Охуенно длинный тайтл для категории чанов Охуенно длинный тайтл для категории чанов " +
                                "Охуенно длинный тайтл для категории чанов";
                        item.image = "https://img.rl0.ru/5eae77827073ae956a2dd5964a714c6f/c615x400/news.rambler.ru/img/2017/05/05154722.434974.9068.jpg";
                        // Ids run from "uuid0" to "uuid9".
                        item.uuid = "uuid" + i;
                        // Odd indices 1, 3, 5, 7 and 9 are visible, which makes five of the ten.
                        item.isVisible = i % 2 == 1; // all even categories are invisible
                        items.add(item);
                    }
                    return Observable.just(items);
                });
            }
        };
    }
}
