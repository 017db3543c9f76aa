/*
 * Dagger module that supplies an AddReviewProvider whose postReview ignores its arguments and, two
 * seconds after subscription, fails with a plain RuntimeException rather than an HTTP error.
 */
package tech.dravebex.chans.add_review.provider;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.common.injection.ViewScope;

@Module
public class AddReviewProviderUnknownError {

    @Provides
    @ViewScope
    AddReviewProvider provide() {
        return new AddReviewProviderAbs() {
            @Override
            public Observable<Void> postReview(String lang, String domain, String userUuid, String name,
                                               String text, int rating) {
                // There is no defer, but concatMap's lambda runs per emitted item, so each
                // subscription still gets a new exception.
                return Observable.just(null)
                        .delay(2, TimeUnit.SECONDS)
                        .concatMap(reviews -> Observable.error(new RuntimeException("poshel nafig")));
            }
        };
    }
}
