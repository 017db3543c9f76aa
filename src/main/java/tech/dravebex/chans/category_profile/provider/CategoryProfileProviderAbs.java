/*
 * Supplies the Realm-backed half of CategoryProfileProvider, leaving only getRemoteChannels to
 * subclasses. Every local operation goes through the one RealmClient given at construction, and
 * item and profile are both looked up by their "uuid" field. The uuid that transform copies from
 * an item into the new profile is what later ties the stored profile back to that item.
 */
package tech.dravebex.chans.category_profile.provider;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategoryItem;
import tech.dravebex.chans.common.model.categories.CategoryProfileData;

public abstract class CategoryProfileProviderAbs implements CategoryProfileProvider {
    /**
     * The single storage client shared by all local reads, writes and deletes in this class and
     * its subclasses.
     */
    private RealmClient realm;

    public CategoryProfileProviderAbs(RealmClient realm) {
        this.realm = realm;
    }

    @Override
    public Observable<Void> clearProfile(String categoryItemUuid) {
        // Removes the profile whose "uuid" field equals the argument, with the cascade handled by
        // RealmClient rather than here.
        return realm.deleteCascadeEquals(CategoryProfileData.class, "uuid", categoryItemUuid);
    }

    @Override
    public Observable<Void> setProfile(CategoryProfileData profileData) {
        return realm.copyToRealm(profileData);
    }

    @Override
    public Observable<CategoryItem> getLocalCategoryItem(String categoryItemUuid) {
        // Yields the first stored CategoryItem whose "uuid" matches; what arrives when nothing
        // matches is up to RealmClient.
        return realm.getFirstEquals(CategoryItem.class, "uuid", categoryItemUuid);
    }

    @Override
    public Observable<CategoryProfileData> getLocalProfile(String categoryItemUuid) {
        return realm.getFirstEquals(CategoryProfileData.class, "uuid", categoryItemUuid);
    }

    @Override
    public Observable<CategoryProfileData> transform(CategoryItem categoryItem) {
        // The profile object is built once, when transform is called, and filled in by doOnNext
        // when it is emitted. A second subscription therefore overwrites the same instance with
        // the same item values.
        return Observable.just(new CategoryProfileData())
                .doOnNext(profile -> {
                    profile.setUuid(categoryItem.getUuid());
                    profile.setImage(categoryItem.getImage());
                    profile.setTitle(categoryItem.getTitle());
                });
    }
}
