/*
 * Implements every interface operation except getRemoteChannels. Storage calls are delegated to
 * the RealmClient given at construction, keyed on the "uuid" field, and transform copies FeedItem
 * fields into new profile data.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.profile_multiple.FeedProfileMultipleData;

public abstract class FeedProfileMultipleProviderAbs implements FeedProfileMultipleProvider {

    private RealmClient realm;

    public FeedProfileMultipleProviderAbs(RealmClient realm) {
        this.realm = realm;
    }

    @Override
    public Observable<Void> clearProfile(String uuid) {
        return realm.deleteCascadeEquals(FeedProfileMultipleData.class, "uuid", uuid);
    }

    @Override
    public Observable<Void> setProfile(FeedProfileMultipleData profile) {
        return realm.copyToRealm(profile);
    }

    /**
     * Both local lookups use the same field name "uuid", so a profile and its FeedItem are found
     * with one key.
     */
    @Override
    public Observable<FeedProfileMultipleData> getLocalProfile(String uuid) {
        return realm.getFirstEquals(FeedProfileMultipleData.class, "uuid", uuid);
    }

    @Override
    public Observable<FeedItem> getLocalFeedItem(String uuid) {
        return realm.getFirstEquals(FeedItem.class, "uuid", uuid);
    }

    @Override
    public Observable<FeedProfileMultipleData> transform(FeedItem item) {
        // The target object is created once, when transform is called, and doOnNext copies the
        // four fields into it on each subscription. Only uuid, description, image and title are
        // set, so other fields keep their defaults. A null item throws inside doOnNext, and that
        // error reaches the subscriber's onError.
        return Observable
                .just(new FeedProfileMultipleData())
                .doOnNext(info -> {
                    info.setUuid(item.getUuid());
                    info.setDescription(item.getDescription());
                    info.setImage(item.getImage());
                    info.setTitle(item.getTitle());
                });
    }
}
