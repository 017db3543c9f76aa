/*
 * Dagger module that supplies an AddReviewProvider whose postReview ignores its arguments and
 * fails with an HTTP 404 error two seconds after subscription. The anonymous AddReviewProviderAbs
 * subclass overrides only postReview, so any other behavior comes from that base class.
 */
package tech.dravebex.chans.add_review.provider;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.common.injection.ViewScope;

@Module
public class AddReviewProviderServerError {

    @Provides
    @ViewScope
    AddReviewProvider provide() {
        return new AddReviewProviderAbs() {
            @Override
            public Observable<Void> postReview(String lang, String domain, String userUuid, String name,
                                               String text, int rating) {

                // defer builds the response and exception anew for each subscriber, not once when
                // postReview is called.
                return Observable.defer(() -> {
                    final Response response = Response
                            .error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    final Exception retrofitException = RetrofitException.httpError("", response, null);
                    // The single null item is held for two seconds and then replaced by the error,
                    // so subscribers get no onNext, only onError.
                    return Observable.just(null)
                            .delay(2, TimeUnit.SECONDS)
                            .concatMap(reviews -> Observable.error(retrofitException));
                });
            }
        };
    }
}
