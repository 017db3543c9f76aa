/*
 * Dagger module whose AddReviewProvider only logs each posted review and completes without any
 * network call; getParcelable comes from the base class.
 */
package tech.dravebex.chans.add_review.provider;

import android.util.Log;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class AddReviewProviderMock {

    private static final String TAG = "AddReviewProviderMock";

    @Provides
    @ViewScope
    AddReviewProvider provide() {
        return new AddReviewProviderAbs() {
            @Override
            public Observable<Void> postReview(String lang, String domain, String userUuid, String name, String text, int rating) {
                // defer() builds a new ReviewSourceData for each subscription. The log line
                // includes domain and userUuid but not lang, and map turns the item into null, so
                // subscribers get one null onNext and then completion.
                return Observable.defer(() -> Observable.just(new ReviewSourceData(name, text, rating)))
                        .doOnNext(data -> Log.d(TAG, "###### new review posted - " + data + ", domain - " + domain + ", userUuid - " + userUuid + " ######"))
                        .map(data -> null);
            }
        };
    }

}
