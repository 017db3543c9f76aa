/*
 * Supplies a feed provider whose remote fetch fails with an HTTP 404 error after a two-second
 * wait. Local storage comes from the base class.
 */
package tech.dravebex.chans.common.provider.feed;

import java.util.concurrent.TimeUnit;

import dagger.Provides;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class FeedProviderServerError {

    @ViewScope
    @Provides
    FeedProvider provide(RealmClient realm) {
        return new FeedProviderAbs(realm) {
            @Override
            public Observable<FeedSourceItem> getRemoteChildItems(String lang) {

                // defer builds the response and the exception on each subscription, not once when
                // the provider is created.
                return Observable.defer(() -> {

                    // Builds a 404 error response with a fixed body text for the exception below.
                    Response<FeedSourceItem> resp = Response.error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));

                    // Wraps the 404 response in an HTTP-kind RetrofitException, passing an empty
                    // string and null for the other two arguments.
                    Throwable e = RetrofitException.httpError("", resp, null);

                    // Same delay-then-error pattern as the network-error provider. No items are
                    // emitted, only this exception after about 2000 ms.
                    return Observable.just(null).delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(x -> {
                                return Observable.error(e);
                            });
                });
            }

        };
    }


}
