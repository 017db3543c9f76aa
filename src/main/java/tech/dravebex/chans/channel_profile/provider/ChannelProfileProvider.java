/*
 * Declares the channel-profile operations, each returning an rx Observable, with profiles
 * identified by uuid. Callers can clear, read and store a profile, and add a review to a profile
 * or replace one.
 */
package tech.dravebex.chans.channel_profile.provider;

import rx.Observable;

import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ReviewData;

public interface ChannelProfileProvider {

    Observable<Void> clearProfile(String uuid);

    Observable<ChannelProfileData> getLocalProfile(String uuid);

    Observable<Void> setProfile(ChannelProfileData profileData);

    Observable<ChannelProfileData> addReview(String uuid, ReviewData data);

    Observable<ChannelProfileData> updateReview(String uuid, ReviewData oldReview, ReviewData newReview);

    /**
     * Builds a profile in memory from the channel; this does not write to the store.
     */
    Observable<ChannelProfileData> transform(ChannelDataParcelable data);
}
