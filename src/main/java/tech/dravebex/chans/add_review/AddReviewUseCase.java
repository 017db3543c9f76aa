/*
 * Posts a user review and fetches the user's earlier review for a domain, both as RxJava chains
 * keyed by a device identifier. getUserUuid reads that identifier from storage, or creates and
 * saves one when none exists, and it emits nothing when storage is not mounted. Each public method
 * fetches the language before its remote call. Each ends with switchIfEmpty, so an empty chain
 * still emits a single null.
 */
package tech.dravebex.chans.add_review;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;

import tech.dravebex.chans.add_review.provider.AddReviewProvider;
import tech.dravebex.chans.common.model.OldReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.chans.common.provider.file.FileProvider;
import tech.dravebex.chans.common.provider.locale.LocaleProvider;
import tech.dravebex.chans.common.provider.reviews.ReviewProvider;
import tech.dravebex.common.injection.ViewScope;

@ViewScope
public class AddReviewUseCase {
    private AddReviewProvider addReviewProvider;
    private FileProvider fileProvider;
    private ReviewProvider reviewProvider;
    private LocaleProvider localeProvider;

    @Inject
    public AddReviewUseCase(
            AddReviewProvider addReviewProvider,
            FileProvider fileProvider,
            ReviewProvider reviewProvider,
            LocaleProvider localeProvider
    ) {
        this.addReviewProvider = addReviewProvider;
        this.fileProvider = fileProvider;
        this.reviewProvider = reviewProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Once the remote post emits, builds the returned parcelable and stamps it with the current
     * time in milliseconds.
     */
    public Observable<ReviewParcelable> post(String domain, String name, String text, int rating) {
        return getUserUuid()
                .concatMap(uuid -> localeProvider.getLang()
                        .concatMap(lang -> addReviewProvider.postReview(lang, domain, uuid, name, text, rating))
                        .concatMap(done -> addReviewProvider.getParcelable(uuid, name, text, rating, DateTime.now().getMillis())))
                .switchIfEmpty(Observable.just(null));
    }

    /**
     * Clears the stored old review first, so no earlier stored review remains while the remote one
     * is fetched.
     */
    public Observable<OldReviewData> init(String domain) {

        return reviewProvider.clearOldReview()
                .concatMap(done -> getUserUuid())
                .concatMap(uuid -> localeProvider.getLang()
                        .concatMap(lang -> reviewProvider.getRemoteOldReview(lang, domain, uuid)))
                .concatMap((ReviewSourceData data) -> data != null
                        ? reviewProvider.transformToOld(data).concatMap(old -> reviewProvider.setOldReview(old).map(done -> old))
                        : Observable.just(null))
                .switchIfEmpty(Observable.just(null));
    }

    private Observable<String> getUserUuid() {
        return fileProvider.checkMounted()
                .filter(mounted -> mounted == true)
                .concatMap(mounted -> fileProvider.getDeviceId())
                .concatMap(uuid -> uuid == null
                        ? fileProvider.generateDeviceId().concatMap(newUuid -> fileProvider.setDeviceId(newUuid).map(done -> newUuid))
                        : Observable.just(uuid))
                ;
    }


}
