/*
 * Dagger module that builds a ReviewProvider whose two remote fetches always fail after a delay,
 * simulating a network outage. Local storage and conversions still come from ReviewProviderAbs
 * with the given RealmClient.
 */
package tech.dravebex.chans.common.provider.reviews;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.common.ReviewSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class ReviewProviderIOError {
    @Provides
    @ViewScope
    ReviewProvider provide(final RealmClient realm){
       return new ReviewProviderAbs(realm) {
           @Override
           public Observable<List<ReviewSourceData>> getRemoteReviews(String lang, String domain) {
               // Emits one null, delays it 2000 ms on RxJava's default computation scheduler, then
               // replaces it with a network error wrapping a new IOException. Subscribers see
               // onError after about two seconds and never onNext.
               return Observable
                       .just(null)
                       .delay(2000, TimeUnit.MILLISECONDS)
                       .concatMap(o -> Observable.error(RetrofitException.networkError(new IOException())));
           }

           @Override
           public Observable<ReviewSourceData> getRemoteOldReview(String lang, String domain, String userUuid) {
               // Same delayed failure as getRemoteReviews; lang, domain and userUuid are ignored.
               return Observable
                       .just(null)
                       .delay(2000, TimeUnit.MILLISECONDS)
                       .concatMap(o -> Observable.error(RetrofitException.networkError(new IOException())));
           }
       };
    }
}
