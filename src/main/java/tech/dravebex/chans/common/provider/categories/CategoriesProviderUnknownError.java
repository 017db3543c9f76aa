/*
 * Dagger module that supplies, in view scope, a CategoriesProvider whose remote fetch emits
 * nothing and fails with a RuntimeException after a 2000 ms delay.
 */
package tech.dravebex.chans.common.provider.categories;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoriesProviderUnknownError {

  @Provides
  @ViewScope
  CategoriesProvider provide(RealmClient realm) {
    return new CategoriesProviderAbs(realm) {
      @Override
      public Observable<List<CategorySourceItem>> getRemoteItems(String lang) {
        // Without defer the chain is assembled when getRemoteItems runs. The exception is still
        // created inside concatMap, so each subscription gets its own after the delay.
        return Observable.just(null)
            .delay(2000, TimeUnit.MILLISECONDS)
            .concatMap(list -> Observable.error(new RuntimeException("poshel nafig")));
      }
    };
  }
}
