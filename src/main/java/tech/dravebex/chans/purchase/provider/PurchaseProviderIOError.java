/*
 * Supplies a PurchaseProvider whose backend-facing operations all fail: offers, feed posting,
 * purchase, purchase updates and consume each wait two seconds and then emit a network
 * RetrofitException wrapping an IOException. The inherited free item, promo deletion, transform
 * and destroy still go through the injected string, file and in-app clients, so only the network
 * and billing paths are put in their error state.
 */
package tech.dravebex.chans.purchase.provider;

import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.file.FileClient;
import tech.dravebex.chans.common.clients.in_app.InAppApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.strings.StringClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.chans.common.model.purchase.PurchaseGetItem;
import tech.dravebex.chans.common.model.purchase.PurchaseUpdateTuple;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class PurchaseProviderIOError {

    @Provides
    @ViewScope
    PurchaseProvider provide(StringClient stringClient, FileClient fileClient, InAppApi inAppClient) {
        return new PurchaseProviderAbs(stringClient, fileClient, inAppClient) {
            @Override
            public Observable<List<PurchaseGetItem>> getInAppItems() {
                // just(null) gives delay something to hold back; after 2000 ms concatMap swaps
                // that single null for the error, so subscribers get no onNext, only onError. The
                // timer starts per subscription and, with no scheduler given, delay runs on
                // RxJava's computation scheduler, so the error arrives off the caller's thread.
                return Observable
                    .just(null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(x -> Observable.error(RetrofitException.networkError(new IOException())));
            }

            @Override
            public Observable<String> postFeedItem(String lang, FeedSourceItem feedSourceItem) {
                return Observable
                    .just(null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(x -> Observable.error(RetrofitException.networkError(new IOException())));
            }

            @Override
            public Observable<Void> purchase(String sku) {
                return Observable
                    .just(null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(x -> Observable.error(RetrofitException.networkError(new IOException())));
            }

            @Override
            public Observable<PurchaseUpdateTuple> purchaseUpdate() {
                return Observable
                    .just(null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(x -> Observable.error(RetrofitException.networkError(new IOException())));
            }

            @Override
            public Observable<Void> consume(String purchaseToken) {
                return Observable
                    .just(null)
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .concatMap(x -> Observable.error(RetrofitException.networkError(new IOException())));
            }
        };
    }
}
