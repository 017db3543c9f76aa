/*
 * Builds the channel profile shown for one channel by chaining provider calls as RxJava
 * observables, each step starting only after the previous one emits because they are joined with
 * concatMap. init clears the stored profile, converts the parcel, fills reviews and average rating
 * from remote reviews in the current language, saves the profile, then sets its favorite flag and
 * filters and sorts its reviews. restore reuses a stored profile when one exists and falls back to
 * init. toggleFav and addReview update favorites and reviews for a profile already stored.
 */
package tech.dravebex.chans.channel_profile;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.channel_profile.provider.ChannelProfileProvider;
import tech.dravebex.chans.common.model.ChannelProfileData;
import tech.dravebex.chans.common.model.OldReviewData;
import tech.dravebex.chans.common.model.common.ChannelDataParcelable;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class ChannelProfileUseCase {

    private ChannelProfileProvider profileProvider;
    private FavoritesProvider favoritesProvider;
    private ReviewProvider reviewProvider;
    private LocaleProvider localeProvider;
    
    @Inject
    public ChannelProfileUseCase(ChannelProfileProvider profileProvider, FavoritesProvider favoritesProvider,
                                 ReviewProvider reviewProvider, LocaleProvider localeProvider) {
        this.profileProvider = profileProvider;
        this.favoritesProvider = favoritesProvider;
        this.reviewProvider = reviewProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * setProfile runs before the favorite flag and review filtering are applied; its own emission
     * is dropped by map and the same profile object is passed on.
     */
    public Observable<ChannelProfileData> init(ChannelDataParcelable data) {
        return profileProvider.clearProfile(data.getUuid())
                .concatMap(v -> profileProvider.transform(data))
                .concatMap(this::processProfile)
                .concatMap(profile -> profileProvider.setProfile(profile).map(v -> profile))
                .concatMap(this::processFav)
                .concatMap(this::processReviews);
    }

    public Observable<ChannelProfileData> restore(ChannelDataParcelable data) {
        // A null local profile means nothing was saved, so init rebuilds everything; otherwise
        // remote reviews are not fetched again and only the favorite flag and review filtering are
        // reapplied.
        return profileProvider.getLocalProfile(data.getUuid())
                .concatMap(profile -> profile == null ? init(data) :
                        Observable.just(profile)
                                .concatMap(this::processFav)
                                .concatMap(this::processReviews));
    }

    public Observable<Boolean> toggleFav(String uuid) {
        // Emits the new state, false after removing and true after adding. Adding passes the
        // locally stored profile to addItem, so it relies on a profile saved earlier, for example
        // by init.
        return favoritesProvider.isFav(uuid).concatMap(isFav -> {
            Observable<Boolean> observable;
            if (isFav) {
                observable = favoritesProvider.removeItem(uuid).map(v -> false);
            } else {
                observable = profileProvider.getLocalProfile(uuid)
                        .concatMap(favoritesProvider::addItem)
                        .map(v -> true);
            }
            return observable;
        });
    }

    public Observable<ChannelProfileData> addReview(String uuid, ReviewParcelable revData) {
        // When getLocalOldReview yields null the converted review is added; otherwise it replaces
        // the old review's content for that channel.
        return reviewProvider.transform(revData)
                .concatMap(newReview -> reviewProvider.getLocalOldReview()
                    .concatMap(oldData -> oldData == null ?
                            profileProvider.addReview(uuid, newReview) :
                            profileProvider.updateReview(uuid, oldData.getReview(), newReview)
            )).concatMap(this::processReviews);
    }


    /**
     * zip pairs the single list emission with the single rating emission, then fills and returns
     * the same data object rather than a copy.
     */
    final Observable<ChannelProfileData> processProfile(ChannelProfileData data) {
        return localeProvider.getLang()
                .concatMap(lang -> reviewProvider.getRemoteReviews(lang, data.getDomain()))
                .concatMap(reviews -> Observable.zip(
                        processRemoteReviews(reviews),
                        getAverageRating(reviews),(processedReviews, rating)  ->  {
                                data.setReviews(processedReviews);
                                data.setAverageRating(rating);
                                return data;
                        }
                        )
                );
    }

    /**
     * collect emits one RealmList, in source order, only after every review is converted; an empty
     * input gives an empty list.
     */
    private Observable<RealmList<ReviewData>> processRemoteReviews(final List<ReviewSourceData> items) {
        return Observable.from(items)
                .concatMap(reviewProvider::transform)
                .collect(RealmList::new, RealmList::add);
    }

    /**
     * The empty case returns 0 directly, which avoids dividing by zero. Example: values 4, 5 and 4
     * sum to 13; the sum is cast to float before dividing, giving about 4.33.
     */
    private Observable<Float> getAverageRating(final List<ReviewSourceData> items) {
        return items.size() > 0 ? Observable.from(items)
                .map(item -> item.value)
                .reduce((r1, r2) -> r1 +r2)
                .map(sum -> (float) sum / items.size()) : Observable.just(0f);
    }

    /**
     * setFav is called in doOnNext before map, so the emitted profile already carries the flag.
     */
    final Observable<ChannelProfileData> processFav(ChannelProfileData profile) {

        return favoritesProvider.isFav(profile.getUuid())
                .doOnNext(profile::setFav)
                .map(v -> profile);
    }

    final Observable<ChannelProfileData> processReviews(ChannelProfileData profile) {
        // keep only reviews with text, in reverse natural order
        return Observable.from(profile.getReviews())
                .filter(review -> review.getText() != null && review.getText().length() > 0)
                .sorted((r1, r2) -> -r1.compareTo(r2))
                .collect(RealmList<ReviewData>::new, RealmList::add)
                .doOnNext(profile::setReviews)
                .map(v -> profile);
    }
}
