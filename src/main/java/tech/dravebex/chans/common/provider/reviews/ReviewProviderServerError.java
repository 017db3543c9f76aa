/*
 * Supplies a view-scoped ReviewProvider built on ReviewProviderAbs with the injected RealmClient,
 * overriding only the two remote fetches. Both fetches end in onError with an HTTP 404
 * RetrofitException two seconds after subscription, and neither ever emits a value.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class ReviewProviderServerError {
    // Provider whose remote calls always fail with an HTTP 404 error after a two second delay.
    @Provides
    @ViewScope
    ReviewProvider provide(RealmClient realm) {
        return new ReviewProviderAbs(realm) {
            @Override
            public Observable<List<ReviewSourceData>> getRemoteReviews(String lang, String domain) {
                // defer builds the response and exception anew at each subscription, so every
                // subscriber receives its own exception instance rather than one shared across
                // calls.
                return Observable.defer(() -> {
                    Response resp = Response.error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception ex = RetrofitException.httpError("", resp, null);
                    // The single null item only carries the timing: delay holds it 2000 ms on
                    // RxJava's default computation scheduler, then concatMap replaces it with the
                    // error, so onError arrives on that thread.
                    return Observable.just(null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(s -> Observable.error(ex));
                });
            }

            @Override
            public Observable<ReviewSourceData> getRemoteOldReview(String lang, String domain, String userUuid) {
                // Same delayed 404 as the list fetch; lang, domain and userUuid are ignored, so
                // every request fails identically.
                return Observable.defer(() -> {
                    Response resp = Response.error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception ex = RetrofitException.httpError("", resp, null);
                    return Observable.just(null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(s -> Observable.error(ex));
                });
            }
        };
    }
}
