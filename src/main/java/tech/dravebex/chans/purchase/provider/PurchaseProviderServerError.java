/*
 * Dagger module that supplies a view-scoped PurchaseProvider that never calls the in-app client in
 * any of its five operations. Every method uses the same pattern. Inside defer it builds a
 * Retrofit error response with status 404 and wraps it with RetrofitException.httpError. It then
 * emits one null placeholder, delays it by 2000 ms and replaces it with the error through
 * concatMap. The clients reach only the base constructor.
 */
package tech.dravebex.chans.purchase.provider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.Provides;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;
import tech.dravebex.common.injection.ViewScope;

/** Provider whose every call fails with an HTTP 404 error after a two second delay. */
@dagger.Module
public class PurchaseProviderServerError {

    @Provides
    @ViewScope
    PurchaseProvider provide(StringClient stringClient, FileClient fileClient, InAppApi inAppClient) {
        return new PurchaseProviderAbs(stringClient, fileClient, inAppClient) {
            @Override
            public Observable<List<PurchaseGetItem>> getInAppItems() {
                // defer delays building the response and exception until someone subscribes. Each
                // subscription gets its own exception instance, and nothing is created if no one
                // subscribes.
                return Observable.<List<PurchaseGetItem>>defer(() -> {
                    // Retrofit's Response.error rejects status codes below 400, so any replacement
                    // code must still be an error status.
                    Response response = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception exception = RetrofitException.httpError("", response, null);

                    // The null is only a timer tick. delay shifts it by 2000 ms onto RxJava's
                    // computation scheduler, and concatMap swaps it for the error. A subscriber
                    // therefore gets onError after about two seconds and never gets onNext. The
                    // cast fixes the generic type of just.
                    return Observable.just((List<PurchaseGetItem>) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(o -> Observable.error(exception));
                });
            }

            @Override
            public Observable<String> postFeedItem(String lang, FeedSourceItem data) {
                // Same pattern as above. The lang and data arguments are ignored, so a
                // subscription at t=0 ends in onError at about t=2000 ms with no string emitted.
                return Observable.<String>defer(() -> {
                    Response response = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception exception = RetrofitException.httpError("", response, null);

                    return Observable.just((String) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(o -> Observable.error(exception));
                });
            }

            @Override
            public Observable<Void> purchase(String sku) {
                // The sku argument is ignored, so every purchase fails the same way whatever item
                // is requested.
                return Observable.<Void>defer(() -> {
                    Response response = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception exception = RetrofitException.httpError("", response, null);

                    return Observable.just((Void) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(o -> Observable.error(exception));
                });
            }

            @Override
            public Observable<PurchaseUpdateTuple> purchaseUpdate() {
                // Unlike a live update stream, this observable ends with one error after the delay
                // and emits no PurchaseUpdateTuple.
                return Observable.<PurchaseUpdateTuple>defer(() -> {
                    Response response = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception exception = RetrofitException.httpError("", response, null);

                    return Observable.just((PurchaseUpdateTuple) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(o -> Observable.error(exception));
                });
            }

            @Override
            public Observable<Void> consume(String purchaseToken) {
                // The purchaseToken is ignored. A consume call fails after the delay and nothing
                // is consumed.
                return Observable.<Void>defer(() -> {
                    Response response = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception exception = RetrofitException.httpError("", response, null);

                    return Observable.just((Void) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(o -> Observable.error(exception));
                });
            }
        };
    }
}
