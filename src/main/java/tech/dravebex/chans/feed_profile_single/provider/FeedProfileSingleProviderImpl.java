/*
 * Dagger module that supplies FeedProfileSingleProvider as an anonymous class. Each uuid-keyed
 * call is forwarded to RealmClient with the field name "uuid" and FeedProfileSingleData or
 * FeedItem as the model class. Only transform touches no storage: it builds a new profile in
 * memory from a FeedItem, copying its uuid, description, image, title and first channel.
 */
package tech.dravebex.chans.feed_profile_single.provider;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.profile_single.FeedProfileSingleData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProfileSingleProviderImpl {

    @Provides
    @ViewScope
    FeedProfileSingleProvider provide(final RealmClient realm) {
        return new FeedProfileSingleProvider() {
            @Override
            public Observable<Void> clearProfile(String uuid) {
                return realm.deleteCascadeEquals(FeedProfileSingleData.class, "uuid", uuid);
            }

            @Override
            public Observable<FeedProfileSingleData> getLocalProfile(String uuid) {
                return realm.getFirstEquals(FeedProfileSingleData.class, "uuid", uuid);
            }

            @Override
            public Observable<Void> setProfile(FeedProfileSingleData singleData) {
                return realm.copyToRealm(singleData);
            }

            @Override
            public Observable<FeedItem> getLocalFeedItem(String uuid) {
                return realm.getFirstEquals(FeedItem.class, "uuid", uuid);
            }

            @Override
            public Observable<FeedProfileSingleData> addReview(String uuid, ReviewData data) {
                return realm.addReview(FeedProfileSingleData.class, uuid, data);
            }

            @Override
            public Observable<FeedProfileSingleData> updateReview(String uuid, ReviewData oldReview, ReviewData newReview) {
                return realm.updateReview(FeedProfileSingleData.class, uuid, oldReview, newReview);
            }

            @Override
            public Observable<FeedProfileSingleData> transform(FeedItem feedItem) {
                // Observable.just takes the new FeedProfileSingleData when transform is called,
                // not when someone subscribes, so every subscriber to the returned Observable
                // receives and refills that same instance.
                return Observable
                        .just(new FeedProfileSingleData())
                        .doOnNext(data -> {
                            data.setUuid(feedItem.getUuid());
                            data.setFeedDescription(feedItem.getDescription());
                            data.setImage(feedItem.getImage());
                            data.setFeedTitle(feedItem.getTitle());
                            // Only the first channel is kept. An empty channel list makes get(0)
                            // throw inside doOnNext; that happens at subscription and reaches the
                            // subscriber as onError, not as an exception from transform.
                            data.setChannel(
                                    feedItem.getChannels().get(0)
                            );

                        });
            }
        };
    }

}
