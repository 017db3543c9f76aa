/*
 * Builds the data for a single channel profile screen by chaining RxJava observables over the
 * profile, favorites, reviews and locale providers. init clears any stored profile and loads the
 * local feed item. It then converts the item and adds remote reviews and their average rating for
 * the current language. The result is saved through setProfile, then given its favorite flag and a
 * filtered, sorted review list. restore reuses a stored profile and reruns only the favorite and
 * review steps, falling back to init when none is stored. concatMap links each stage, so each runs
 * only after the previous one emits.
 */
package tech.dravebex.chans.feed_profile_single;

import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.chans.common.model.feed.profile_single.FeedProfileSingleData;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.chans.favorites.provider.FavoritesProvider;
import tech.dravebex.chans.feed_profile_single.provider.FeedProfileSingleProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class FeedProfileSingleUseCase {

    private FeedProfileSingleProvider profileProvider;
    private FavoritesProvider favoritesProvider;
    private ReviewProvider reviewProvider;
    private LocaleProvider localeProvider;

    @Inject
    public FeedProfileSingleUseCase(FeedProfileSingleProvider profileProvider,
                                    FavoritesProvider favoritesProvider,
                                    ReviewProvider reviewProvider,
                                    LocaleProvider localeProvider) {
        this.profileProvider = profileProvider;
        this.favoritesProvider = favoritesProvider;
        this.reviewProvider = reviewProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Reviews and rating are added before setProfile, so the saved profile carries them; the
     * favorite flag and review filtering run after saving, on the emitted profile.
     */
    public Observable<FeedProfileSingleData> init(String uuid) {
        return profileProvider
                .clearProfile(uuid)
                .concatMap(__ -> profileProvider.getLocalFeedItem(uuid))
                .concatMap(profileProvider::transform)
                .concatMap(this::processProfile)
                .concatMap(profile -> profileProvider.setProfile(profile).map(__ -> profile))
                .concatMap(this::processFav)
                .concatMap(this::processReviews);
    }

    public Observable<FeedProfileSingleData> restore(String uuid) {
        return profileProvider
                .getLocalProfile(uuid)
                .concatMap(profile -> {
                    // With nothing stored, restore falls back to a full init, which clears the
                    // profile and fetches remote reviews again.
                    if (profile == null) {
                        return init(uuid);
                    }
                    return Observable
                            .just(profile)
                            .concatMap(this::processFav)
                            .concatMap(this::processReviews);
                });
    }

    /**
     * Reads the channel from the stored profile, so a profile must already be stored for this
     * uuid; emits the new state, true after adding and false after removing.
     */
    public Observable<Boolean> toggleFav(String uuid) {
        return profileProvider
                .getLocalProfile(uuid)
                .map(FeedProfileSingleData::getChannel)
                .concatMap(channel -> favoritesProvider
                        .isFav(channel.getUuid())
                        .concatMap(isFav -> {
                            if (isFav) {
                                return favoritesProvider
                                        .removeItem(channel.getUuid())
                                        .map(__ -> false);
                            }
                            return favoritesProvider
                                    .addItem(channel)
                                    .map(__ -> true);
                        })
                );
    }

    /**
     * Converts the submitted review, then updates the old review when getLocalOldReview yields one
     * and adds a new one otherwise; the resulting profile's reviews are then filtered and sorted.
     */
    public Observable<FeedProfileSingleData> addReview(String uuid, ReviewParcelable revData) {
        return reviewProvider
                .transform(revData)
                .concatMap(newReview
                        -> reviewProvider
                        .getLocalOldReview()
                        .concatMap(oldReview -> {
                            if (oldReview == null) {
                                return profileProvider.addReview(uuid, newReview);
                            }
                            return profileProvider.updateReview(uuid, oldReview.getReview(), newReview);
                        })
                )
                .concatMap(this::processReviews);
    }

    /**
     * Fetches remote reviews for the current language and the channel's domain; zip pairs the
     * converted list with the average, both built from the same list, and writes them into data,
     * which is changed in place and returned.
     */
    final Observable<FeedProfileSingleData> processProfile(FeedProfileSingleData data) {
        return localeProvider
                .getLang()
                .concatMap(lang -> reviewProvider.getRemoteReviews(lang, data.getChannel().getDomain()))
                .concatMap(reviews -> Observable.zip(
                        processRemoteReviews(reviews),
                        getAverageRating(reviews),
                        (realmReviews, averageRating) -> {
                            data.setReviews(realmReviews);
                            data.setAverageRating(averageRating);
                            return data;
                        }
                ));
    }

    /**
     * Converts reviews one at a time in input order and gathers them into a single RealmList; an
     * empty input gives an empty list.
     */
    private Observable<RealmList<ReviewData>> processRemoteReviews(List<ReviewSourceData> items) {
        return Observable
                .from(items)
                .concatMap(reviewProvider::transform)
                .collect(RealmList::new, RealmList::add);
    }

    private Observable<Float> getAverageRating(List<ReviewSourceData> items) {
        // Guards against dividing by zero: with no reviews the rating is 0.
        if (items.size() > 0) {
            return Observable
                    .from(items)
                    .map(review -> review.value)
                    .reduce((r1, r2) -> r1 + r2)
                    .map(sum -> (float) sum / items.size());
        }
        return Observable.just(0f);
    }

    final Observable<FeedProfileSingleData> processFav(FeedProfileSingleData profile) {
        return Observable
                .just(profile.getChannel())
                .concatMap(channel -> favoritesProvider
                        .isFav(channel.getUuid())
                        .doOnNext(channel::setFav)
                )
                .map(__ -> profile);
    }

    final Observable<FeedProfileSingleData> processReviews(FeedProfileSingleData profile) {
        return Observable
                .from(profile.getReviews())
                .filter(review -> (review.getText() != null) && (review.getText().length() > 0))
                .sorted((r1, r2) -> -r1.compareTo(r2))
                .collect(RealmList<ReviewData>::new, RealmList::add)
                .doOnNext(profile::setReviews)
                .map(__ -> profile);
    }
}
