/*
 * Dagger module that binds FeedProfileMultipleProvider, annotated @ViewScope, to a variant whose
 * remote channel request ends in an HTTP RetrofitException built from a 404 Response. Local
 * storage still uses RealmClient through the shared base class.
 */
package tech.dravebex.chans.feed_profile_multiple.provider;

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
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProfileMultipleProviderServerError {

    @Provides
    @ViewScope
    FeedProfileMultipleProvider provide(RealmClient realm) {
        return new FeedProfileMultipleProviderAbs(realm) {

            // Fails with an HTTP 404 error after a short delay
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String uuid) {
                // Inside defer, the 404 Response and its exception are built anew for each
                // subscriber, not once when the method is called.
                return Observable.defer(() -> {
                    Response resp = Response.error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception ex = RetrofitException.httpError("", resp, null);
                    // The null item only times the two-second delay and concatMap replaces it, so
                    // subscribers see onError and never onNext.
                    return Observable.just(null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(list -> Observable.error(ex));
                });
            }
        };
    }
}
