/*
 * Dagger module whose categories provider always fails its remote fetch, while local Realm
 * operations still work. After a 2-second delay the stream errors with a network-kind
 * RetrofitException wrapping an IOException, which BaseNetworkPresenter routes to
 * onNetworkIOError.
 */
package tech.dravebex.chans.common.provider.categories;

import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class CategoriesProviderIOError {

    @Provides
    @ViewScope
    CategoriesProvider provide(final RealmClient realm) {
        return new CategoriesProviderAbs(realm) {

            @Override
            public Observable<List<CategorySourceItem>> getRemoteItems(final String lang) {
                // The single null item only gives delay something to hold back; concatMap then
                // replaces it with the error, so no list is ever emitted.
                return Observable.just(null)
                        .delay(2, TimeUnit.SECONDS)
                        .concatMap(resultList -> Observable.error(RetrofitException.networkError(new IOException())));
            }
        };
    }
}
