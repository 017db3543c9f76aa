/*
 * Base ReviewProvider that implements the local and conversion operations shared by every variant,
 * leaving only the two remote fetches to subclasses. Local old-review storage goes through
 * RealmClient, addressed by the OldReviewData class. Each conversion wraps a newly built model in
 * Observable.just.
 */
package tech.dravebex.chans.common.provider.reviews;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.OldReviewData;
import tech.dravebex.chans.common.model.common.ReviewData;
import tech.dravebex.chans.common.model.common.ReviewParcelable;
import tech.dravebex.chans.common.model.common.ReviewSourceData;

public abstract class ReviewProviderAbs implements ReviewProvider {
    private RealmClient realm;

    public ReviewProviderAbs(RealmClient realm){
        this.realm = realm;
    }

    @Override
    public Observable<Void> clearOldReview() {
        // Clears every stored OldReviewData record, not one selected record.
        return realm.clearRealm(OldReviewData.class);
    }

    @Override
    public Observable<OldReviewData> getLocalOldReview() {
        // Reads only the first stored OldReviewData.
        return realm.getFirst(OldReviewData.class);
    }

    @Override
    public Observable<Void> setOldReview(OldReviewData data) {
        // Copies the given object into Realm storage.
        return realm.copyToRealm(data);
    }

    @Override
    public Observable<OldReviewData> transformToOld(ReviewSourceData data) {
        // The model is built when this method is called, not at subscription. A constructor
        // exception is therefore thrown to the caller rather than emitted as onError.
        return Observable.just(new OldReviewData(data));
    }

    @Override
    public Observable<ReviewData> transform(ReviewSourceData item) {
        // Also built eagerly, as in transformToOld.
        return Observable.just(new ReviewData(item));
    }

    @Override
    public Observable<ReviewData> transform(ReviewParcelable data) {
        return Observable.just(new ReviewData(data));
    }
}
