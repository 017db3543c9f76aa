/*
 * Declares the operations the category profile screen uses, each returning an RxJava Observable:
 * reading and writing a category item and its profile in local Realm storage, fetching a
 * category's channels remotely, and turning an item into a profile.
 */
package tech.dravebex.chans.category_profile.provider;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.categories.CategoryProfileData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;

public interface CategoryProfileProvider {
    Observable<Void> clearProfile(String categoryItemUuid);

    Observable<Void> setProfile(CategoryProfileData profileData);

    Observable<CategoryItem> getLocalCategoryItem(String categoryItemUuid);

    Observable<CategoryProfileData> getLocalProfile(String categoryItemUuid);

    /**
     * The language code is passed alongside the category uuid, so one category can yield different
     * channel lists per language.
     */
    Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String categoryUuid);

    Observable<CategoryProfileData> transform(CategoryItem categoryItem);
}
