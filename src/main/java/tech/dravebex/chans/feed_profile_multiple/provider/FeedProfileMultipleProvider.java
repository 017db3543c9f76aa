/*
 * Declares the data operations for a feed profile, all returned as RxJava Observables: clearing,
 * saving and reading a locally stored profile by uuid, reading a local FeedItem, converting a
 * FeedItem into profile data, and fetching channels remotely.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

import java.util.List;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.feed.FeedItem;
import tech.dravebex.chans.common.model.feed.profile_multiple.FeedProfileMultipleData;

public interface FeedProfileMultipleProvider {

    Observable<Void> clearProfile(String uuid);

    Observable<Void> setProfile(FeedProfileMultipleData profile);

    Observable<FeedProfileMultipleData> getLocalProfile(String uuid);

    Observable<FeedItem> getLocalFeedItem(String uuid);

    Observable<FeedProfileMultipleData> transform(FeedItem item);

    /**
     * Each module in this package overrides only this method and inherits the rest from the shared
     * abstract base.
     */
    Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String uuid);
}
