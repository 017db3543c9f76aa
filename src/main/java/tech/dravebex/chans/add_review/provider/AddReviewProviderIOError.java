/*
 * Dagger module whose AddReviewProvider always fails postReview with a network-error
 * RetrofitException after a two-second delay; getParcelable comes from the base class.
 */
package tech.dravebex.chans.add_review.provider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.common.injection.ViewScope;

@Module
public class AddReviewProviderIOError {

    @Provides
    @ViewScope
    AddReviewProvider provide() {
        return new AddReviewProviderAbs() {
            @Override
            public Observable<Void> postReview(String lang, String domain, String userUuid, String name, String text, int rating) {
                // The null item is only a trigger: delay() moves it off the caller's thread after
                // 2000 ms, and concatMap replaces it with the error, so subscribers see onError
                // and no onNext.
                return Observable.just((Void) null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(nothing -> Observable.error(RetrofitException.networkError(new IOException())));
            }
        };
    }

}
