/*
 * Loads categories from local storage and rebuilds them from the remote source when the stored
 * list is empty. A rebuild clears the stored items, resolves the language, fetches remote source
 * items, and then filters, orders and transforms them. Each category's top channels are attached
 * before the list is saved back. concatMap chains every stage, so each stage waits for the
 * previous emission and output order is kept.
 */
package tech.dravebex.chans.common.usecase;

import io.realm.RealmList;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.provider.categories.CategoriesProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class CategoriesUseCase {
    private CategoriesProvider categoriesProvider;
    private LocaleProvider localeProvider;

    @Inject
    public CategoriesUseCase(CategoriesProvider categoriesProvider, LocaleProvider localeProvider) {
        this.categoriesProvider = categoriesProvider;
        this.localeProvider = localeProvider;
    }

    public Observable<List<CategoryItem>> get() {
        // An empty local list triggers init; a non-empty one is emitted unchanged.
        return categoriesProvider
                .getLocalItems()
                .concatMap(categoryItems -> categoryItems.size() == 0 ? init() : Observable.just(categoryItems));
    }

    public Observable<List<CategoryItem>> init() {
        // Nothing is fetched remotely unless clearItems emits first.
        return categoriesProvider
                .clearItems()
                .concatMap(aVoid -> localeProvider.getLang())
                .concatMap(lang -> categoriesProvider.getRemoteItems(lang))
                .concatMap(this::processSourceItems);
    }

    final Observable<List<CategoryItem>> processSourceItems(List<CategorySourceItem> items) {
        // Keeps visible sources that have exactly three top channels and orders them by ascending
        // sort_id, so 5, 2, 9 become 2, 5, 9. It emits one list only after every category is
        // transformed and the list is stored via setItems.
        return Observable
                .from(items)
                .filter(source -> source.isVisible && source.top_channels != null && source.top_channels.entrySet().size() == 3)
                .sorted((item1, item2) -> Integer.compare(item1.sort_id, item2.sort_id))
                .concatMap(source -> categoriesProvider
                        .transform(source)
                        .concatMap(category -> processChannels(source.top_channels.entrySet())
                                .doOnNext(category::setChannels)
                                .map(channels -> category)))
                .toList()
                .concatMap(categories -> categoriesProvider
                        .setItems(categories)
                        .map(aVoid -> categories));
    }

    private Observable<RealmList<ChannelData>> processChannels(Set<Map.Entry<String, ChannelSourceData>> items) {
        // Writes each map key into its channel's uuid before transforming. It then orders channels
        // by subscribers, highest first, so 10 and 50 yield 50 first, and gathers them into one
        // RealmList.
        return Observable
                .from(items)
                .doOnNext(entry -> entry.getValue().uuid = entry.getKey())
                .concatMap(item -> categoriesProvider.transform(item.getValue()))
                .sorted((data1, data2) -> -Integer.compare(data1.getSubscribers(), data2.getSubscribers()))
                .collect(RealmList::new, RealmList::add);
    }

}
