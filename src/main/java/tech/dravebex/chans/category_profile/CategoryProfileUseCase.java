/*
 * Builds a category profile and keeps its favorite flags current by chaining RxJava observables
 * over the injected providers. init clears the stored profile, reloads and transforms the local
 * category item, and fetches remote channels for the current language. It converts those channels
 * into a RealmList, stores the profile, then marks favorites and sorts the channels. restore
 * reuses a stored profile and falls back to init when none exists. Steps are chained with
 * concatMap, so each provider call starts only after the previous one emits.
 */
package tech.dravebex.chans.category_profile;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.category_profile.provider.CategoryProfileProvider;
import tech.dravebex.chans.common.model.categories.CategoryProfileData;
import tech.dravebex.chans.common.model.common.ChannelData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.chans.common.model.feed.profile_multiple.FavData;
import tech.dravebex.chans.common.provider.channel.ChannelProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class CategoryProfileUseCase {

    /**
     * Internal
     */
    private CategoryProfileProvider profileProvider;
    private FavoritesProvider favoritesProvider;
    private ChannelProvider channelProvider;
    private LocaleProvider localeProvider;

    @Inject
    public CategoryProfileUseCase(
        CategoryProfileProvider profileProvider,
        FavoritesProvider favoritesProvider,
        ChannelProvider channelProvider,
        LocaleProvider localeProvider){
        this.profileProvider = profileProvider;
        this.favoritesProvider = favoritesProvider;
        this.channelProvider = channelProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Init
     */
    public Observable<CategoryProfileData> init(String uuid){

        // The clear result is ignored; it only makes the local read wait until clearing has
        // emitted.
        return this.profileProvider.clearProfile(uuid)
            .concatMap(clear->{
                return profileProvider.getLocalCategoryItem(uuid);
            })
            .concatMap(profileProvider::transform)
            .concatMap(profile->{

                // setChannels runs in doOnNext before setProfile, so the stored profile already
                // holds the fetched channels; the final map hands on the profile itself rather
                // than the save result.
                return localeProvider.getLang()
                    .concatMap(lang->{

                        return profileProvider.getRemoteChannels(lang, uuid);

                    })
                    .concatMap(this::processChannels)
                    .doOnNext(profile::setChannels)
                    .concatMap(channels->profileProvider.setProfile(profile))
                    .map(a->profile);

            })
            .concatMap(this::processFavs)
            .concatMap(this::sortChannels)
        ;

    }

    /**
     * Restore
     */
    public Observable<CategoryProfileData> restore(String uuid){

        return profileProvider.getLocalProfile(uuid)
            .concatMap(profile->{

                // if null: init profile
                if(profile == null){

                    // A missing stored profile triggers the full init path, including the remote
                    // channel fetch.
                    return this.init(uuid);

                }

                // else return fetched profile
                else{

                    // Favorite flags are recomputed from FavoritesProvider on every restore, not
                    // taken from the stored profile.
                    return Observable.just(profile)
                        .concatMap(this::processFavs)
                        .concatMap(this::sortChannels);

                }

            });

    }

    /**
     * Emits a FavData carrying the channel's favorite state after the toggle.
     */
    public Observable<FavData> toggleFav(String profileUuid, String channelUuid){

        return favoritesProvider.isFav(channelUuid)
            .concatMap(isFav-> {

                // if fav we will remove it from favorites
                if(isFav) {

                    // The removal result is discarded; only the new state, false, is reported.
                    return favoritesProvider.removeItem(channelUuid)
                        .map(projection->{

                            return new FavData(channelUuid, false);

                        });

                }

                // or add it if not
                else{

                    return getLocalChannelItemById(profileUuid, channelUuid)
                        .concatMap(channelItem->{

                            // does not have channel?
                            if(channelItem == null){

                                // A channel absent from the stored profile cannot be added, so the
                                // state is reported as false and nothing is stored.
                                return Observable.just(new FavData(channelUuid, false));

                            }

                            // store channel as a new favorite entity
                            return favoritesProvider.addItem(channelItem)
                                .map(projection->{

                                    return new FavData(channelUuid, true);

                                });

                        });

                }

            });

    }

    public Observable<ChannelDataParcelable> getChannel(String uuid){

        return channelProvider.getLocalChannel(uuid)
            .concatMap(channelProvider::transform);

    }

    /**
     * Utils
     */
    private Observable<ChannelData> getLocalChannelItemById(String profileUuid, String channelUuid){

        // Flattens the stored profile's channels and keeps those whose uuid matches; switchIfEmpty
        // emits null when none match, which toggleFav checks for.
        return this.profileProvider.getLocalProfile(profileUuid)
            .concatMap(profileData->{

                return Observable.from(profileData.getChannels());

            }).filter(channelItem->channelItem.getUuid().equals(channelUuid))
            .switchIfEmpty(Observable.just(null));

    }

    /**
     * Each channel is checked one after another and its flag is set in place through setFav;
     * toList waits for every check, so the profile is emitted once, after all flags are set.
     */
    final Observable<CategoryProfileData> processFavs(CategoryProfileData profile){

        return Observable.from(profile.getChannels())
            .concatMap(chan->{

                return favoritesProvider.isFav(chan.getUuid())
                    .doOnNext(chan::setFav);

            })
            .toList()
            .map(favItems->{

                return profile;

            });

    }

    /**
     * Converts each source entry in order through channelProvider and collects the results into a
     * new RealmList.
     */
    final Observable<RealmList<ChannelData>> processChannels(List<ChannelSourceData> source){

        return Observable.from(source)
            .concatMap(channelProvider::transform)
            .collect(RealmList::new, RealmList::add);

    }

    final Observable<CategoryProfileData> sortChannels(CategoryProfileData profile){

        // Negating compareTo reverses ChannelData's natural order: if A compares before B, B ends
        // up first. The sorted items go into a fresh RealmList that replaces the profile's channel
        // list.
        return Observable.from(profile.getChannels())
            .sorted((first, second)-> -(first.compareTo(second)))
            .collect(RealmList<ChannelData>::new, RealmList::add)
            .doOnNext(profile::setChannels)
            .map(profileUpdated->{

                return profile;

            });

    }

}
