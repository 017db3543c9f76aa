/*
 * A Dagger module that supplies the ChannelProfileProvider as an anonymous class, scoped to the
 * view and built over the injected RealmClient. Five of its six methods hand off straight to that
 * client with ChannelProfileData as the class, and the lookup methods use "uuid" as the key field.
 * transform alone makes no Realm call.
 */
package tech.dravebex.chans.channel_profile.provider;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class ChannelProfileProviderImpl {

    @Provides
    @ViewScope
    ChannelProfileProvider provide(final RealmClient realm) {
        return new ChannelProfileProvider() {
            @Override
            public Observable<Void> clearProfile(String uuid) {
                return realm.deleteCascadeEquals(ChannelProfileData.class, "uuid", uuid);
            }

            @Override
            public Observable<ChannelProfileData> getLocalProfile(String uuid) {
                return realm.getFirstEquals(ChannelProfileData.class, "uuid", uuid);
            }

            @Override
            public Observable<Void> setProfile(ChannelProfileData profileData) {
                return realm.copyToRealm(profileData);
            }

            @Override
            public Observable<ChannelProfileData> addReview(String uuid, ReviewData data) {
                return realm.addReview(ChannelProfileData.class, uuid, data);
            }

            @Override
            public Observable<ChannelProfileData> updateReview(String uuid, ReviewData oldReview, ReviewData newReview) {
                return realm.updateReview(ChannelProfileData.class, uuid, oldReview, newReview);
            }

            @Override
            public Observable<ChannelProfileData> transform(ChannelDataParcelable data) {
                // Observable.just receives an object that already exists, so the profile is built
                // when transform is called, not when someone subscribes. A constructor failure
                // therefore throws at the caller.
                return Observable.just(new ChannelProfileData(data));
            }
        };
    }

}
