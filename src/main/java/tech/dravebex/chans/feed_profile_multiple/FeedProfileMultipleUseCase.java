/*
 * Builds and restores a multi-channel feed profile for one uuid. It combines a stored feed item,
 * channels fetched remotely for the current language, and favourite flags, and it toggles a
 * channel's favourite status. The init chain clears the stored profile, rebuilds it from the local
 * feed item, attaches the transformed remote channels and saves it before favourites are marked
 * and channels sorted. Favourite flags and channel order are written onto the profile's channel
 * objects and list in place, and these are not saved again after the profile is stored.
 */
package tech.dravebex.chans.feed_profile_multiple;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FeedProfileMultipleData;
import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.feed_profile_multiple.provider.FeedProfileMultipleProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class FeedProfileMultipleUseCase {
    /**
     * Injected once by the constructor and only read afterwards; every public method composes
     * calls on these providers.
     */
    private FeedProfileMultipleProvider profileProvider;
    private FavoritesProvider favoritesProvider;
    private ChannelProvider channelProvider;
    private LocaleProvider localeProvider;

    @Inject
    public FeedProfileMultipleUseCase(FeedProfileMultipleProvider profileProvider,
                                      FavoritesProvider favoritesProvider,
                                      ChannelProvider channelProvider,
                                      LocaleProvider localeProvider) {
        this.profileProvider = profileProvider;
        this.favoritesProvider = favoritesProvider;
        this.channelProvider = channelProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * concatMap keeps each step sequential, so the remote channels are fetched only after the old
     * profile is cleared and the local feed item is transformed.
     */
    public Observable<FeedProfileMultipleData> init(String uuid) {
        return profileProvider
                .clearProfile(uuid)
                .concatMap(o -> profileProvider.getLocalFeedItem(uuid))
                .concatMap(profileProvider::transform)
                .concatMap(profile -> localeProvider.getLang()
                        .concatMap(lang -> profileProvider.getRemoteChannels(lang, uuid))
                        .concatMap(this::processChannels)
                        .doOnNext(profile::setChannels)
                        .concatMap(channels -> profileProvider.setProfile(profile))
                        .map(o -> profile))
                .concatMap(this::processFavs)
                .concatMap(this::sortChannels);
    }


    /**
     * When no profile is stored locally, this falls back to the full init rebuild; otherwise it
     * only refreshes favourite flags and re-sorts the stored channels.
     */
    public Observable<FeedProfileMultipleData> restore(String uuid) {
        return profileProvider
                .getLocalProfile(uuid)
                .concatMap(profile -> profile == null ?
                        init(uuid) :
                        Observable.just(profile)
                                .concatMap(this::processFavs)
                                .concatMap(this::sortChannels));
    }

    /**
     * Emits the channel's new favourite state. A channel that is not yet a favourite can be added
     * only if the stored profile contains it, otherwise false is emitted and nothing changes.
     */
    public Observable<FavData> toggleFav(String profileUuid, String channelUuid) {
        return favoritesProvider
                .isFav(channelUuid)
                .concatMap(isFav -> {
                    if (isFav) {
                        return favoritesProvider
                                .removeItem(channelUuid)
                                .map(o -> new FavData(channelUuid, false));
                    } else {
                        return getLocalChannelItemById(profileUuid, channelUuid)
                                .concatMap(item -> {
                                    if (item != null) {
                                        return favoritesProvider
                                                .addItem(item)
                                                .map(o -> new FavData(channelUuid, true));
                                    } else {
                                        return Observable.just(new FavData(channelUuid, false));
                                    }
                                });
                    }
                });
    }

    public Observable<ChannelDataParcelable> getChannel(String uuid) {
        return channelProvider
                .getLocalChannel(uuid)
                .concatMap(channelProvider::transform);
    }

    // Emits null when the profile has no channel with the given uuid
    private Observable<ChannelData> getLocalChannelItemById(String profileUuid, String uuid) {
        // If several channels share the uuid, each one is emitted, so toggleFav would add each of
        // them.
        return profileProvider
                .getLocalProfile(profileUuid)
                .concatMap(profile -> Observable.from(profile.getChannels()))
                .filter(channel -> channel.getUuid().equals(uuid))
                .switchIfEmpty(Observable.just(null));
    }

    /**
     * concatMap looks up favourites one channel at a time, and toList holds back the profile until
     * every lookup has set its flag. An empty channel list still emits the profile.
     */
    final Observable<FeedProfileMultipleData> processFavs(FeedProfileMultipleData profile) {
        return Observable.from(profile.getChannels())
                .concatMap(channel -> favoritesProvider
                        .isFav(channel.getUuid())
                        .doOnNext(channel::setFav))
                .toList()
                .map(o -> profile);
    }

    /**
     * Keeps the source order, and emits one empty RealmList when the input list is empty.
     */
    final Observable<RealmList<ChannelData>> processChannels(List<ChannelSourceData> channels) {
        return Observable.from(channels)
                .concatMap(channelProvider::transform)
                .collect(RealmList::new, RealmList::add);
    }

    /**
     * Replaces the profile's list with a new RealmList. Negating compareTo flips the order: if
     * a.compareTo(b) returns -1, the comparator returns 1 and b comes before a.
     */
    final Observable<FeedProfileMultipleData> sortChannels(FeedProfileMultipleData data) {
        return Observable
                .from(data.getChannels())
                // reversed natural order
                .sorted(((channelItem, channelItem2) -> -channelItem.compareTo(channelItem2)))
                .collect(RealmList<ChannelData>::new, RealmList::add)
                .doOnNext(data::setChannels)
                .map(o -> data);
    }

}
