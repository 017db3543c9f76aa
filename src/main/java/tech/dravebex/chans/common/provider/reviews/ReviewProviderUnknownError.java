/*
 * Supplies a view-scoped ReviewProvider built on ReviewProviderAbs with the injected RealmClient,
 * in which both remote fetches end in onError two seconds after subscription. The list fetch's
 * error carries no HTTP response, unlike the old-review fetch's RetrofitException.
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
public class ReviewProviderUnknownError {
    // Provider whose remote review list fails with a generic error and whose old review fails with an HTTP 404.
    @Provides
    @ViewScope
    ReviewProvider provide(RealmClient realm) {
        return new ReviewProviderAbs(realm) {
            @Override
            public Observable<List<ReviewSourceData>> getRemoteReviews(String lang, String domain) {
                // There is no defer here, but the RuntimeException is still created inside
                // concatMap, so each subscription gets a fresh one after the 2000 ms delay on the
                // computation scheduler.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(s -> Observable.error(new RuntimeException("poshel nafig")));
            }

            @Override
            public Observable<ReviewSourceData> getRemoteOldReview(String lang, String domain, String userUuid) {
                // Identical to the server-error variant: a fresh 404 exception per subscription,
                // with all arguments ignored.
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
