/*
 * Supplies a PromoHistoryProvider whose local storage works but whose remote pending count fails
 * with an HTTP 404 error wrapped in a RetrofitException.
 */
package tech.dravebex.chans.promo_history.provider;

import java.util.concurrent.TimeUnit;

import dagger.Provides;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.deep_link.DeepLinkApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PromoHistoryProviderServerError {

    @ViewScope
    @Provides
    PromoHistoryProvider provide(RealmClient realmClient, DeepLinkApi deepLinkApi) {
        return new PromoHistoryProviderAbs(realmClient, deepLinkApi) {
            // Simulates an HTTP 404 response after a short delay
            @Override
            public Observable<Long> getRemotePendingCount(String domain) {
                // defer builds a fresh error Response and exception for each subscriber, instead
                // of once when getRemotePendingCount is called.
                return Observable.defer(() -> {
                    Response resp = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception ex = RetrofitException.httpError("", resp, null);
                    // The null placeholder is delayed 2000 ms and then replaced by the error, so
                    // subscribers see no value, wait two seconds, then get onError.
                    return Observable.just(null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(nil -> Observable.error(ex));
                });
            }
        };
    }

}
