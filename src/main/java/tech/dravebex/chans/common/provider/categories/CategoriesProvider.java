/*
 * Contract for category data: clearing, reading and writing local category items, fetching source
 * items remotely for a language, and converting source items into stored models.
 */
package tech.dravebex.chans.common.provider.categories;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;

public interface CategoriesProvider {

    Observable<Void> clearItems();

    Observable<List<CategoryItem>> getLocalItems();

    Observable<List<CategorySourceItem>> getRemoteItems(final String lang);

    Observable<Void> setItems(final List<CategoryItem> list);

    /**
     * The two transform overloads convert remote source objects into their persisted counterparts,
     * one item per emission.
     */
    Observable<CategoryItem> transform(final CategorySourceItem item);

    Observable<ChannelData> transform(ChannelSourceData item);
}
