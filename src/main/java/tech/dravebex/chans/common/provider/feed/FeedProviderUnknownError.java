/*
 * Dagger module that supplies a FeedProvider whose remote child-item request always fails. The
 * failure comes after a short delay, while everything else is inherited unchanged from
 * FeedProviderAbs.
 */
package tech.dravebex.chans.common.provider.feed;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.feed.feed.FeedSourceItem;
import tech.dravebex.common.injection.ViewScope;

@Module
public class FeedProviderUnknownError {

    @Provides @ViewScope
    FeedProvider provide(RealmClient realm) {
        // Only getRemoteChildItems is overridden; the lang argument is ignored.
        return new FeedProviderAbs(realm) {
            @Override
            public Observable<FeedSourceItem> getRemoteChildItems(String lang) {
                // The null item is swapped for an error by concatMap, so subscribers get no items
                // and then a RuntimeException about 2000 ms later; RxJava 1's delay runs on the
                // computation scheduler by default.
                return Observable.just(null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(l -> Observable.error(new RuntimeException("poshel nafig")));
            }
        };
    }
}
