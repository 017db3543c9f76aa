/*
 * Dagger module whose AddReviewProvider posts reviews through the injected DatabaseApi;
 * getParcelable comes from the base class.
 */
package tech.dravebex.chans.add_review.provider;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class AddReviewProviderImpl {

    @Provides
    @ViewScope
    AddReviewProvider provide(DatabaseApi client) {
        return new AddReviewProviderAbs() {
            @Override
            public Observable<Void> postReview(String lang, String domain, String userUuid, String name, String text, int rating) {
                // Only name, text and rating go into the data object; lang, domain and userUuid
                // are passed to postNewReview separately.
                ReviewSourceData data = new ReviewSourceData(name, text, rating);
                // postNewReview is called inside concatMap, so no request is made until the
                // returned Observable is subscribed, and each subscription calls it again.
                return Observable.just(data)
                        .concatMap(reviewData -> client.postNewReview(lang, domain, userUuid, reviewData));
            }
        };
    }

}
