/*
 * Dagger module that supplies, in view scope, a CategoriesProvider whose remote fetch ignores the
 * language and emits one empty list, then completes. All other behavior comes from
 * CategoriesProviderAbs built with the given RealmClient.
 */
package tech.dravebex.chans.common.provider.categories;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoriesProviderNoItems {

  @Provides
  @ViewScope
  CategoriesProvider provide(RealmClient realm) {
    return new CategoriesProviderAbs(realm) {
      @Override
      public Observable<List<CategorySourceItem>> getRemoteItems(String lang) {
        // defer makes a new empty ArrayList for each subscriber, so subscriptions never share one
        // list.
        return Observable.defer(
            () -> Observable.just(new ArrayList<>()));
      }
    };
  }
}
