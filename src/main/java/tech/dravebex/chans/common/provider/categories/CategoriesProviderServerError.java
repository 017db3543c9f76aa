/*
 * Dagger module that supplies, in view scope, a CategoriesProvider whose remote fetch waits two
 * seconds and then fails with an error made by RetrofitException.httpError from a 404 response.
 * CategoriesProviderAbs, built with the given RealmClient, supplies the rest.
 */
package tech.dravebex.chans.common.provider.categories;

import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.clients.realm.RealmClient;
import tech.dravebex.chans.common.model.categories.CategorySourceItem;
import tech.dravebex.common.injection.ViewScope;

@Module
public class CategoriesProviderServerError {

  @Provides
  @ViewScope
  CategoriesProvider provide(RealmClient realm) {
    return new CategoriesProviderAbs(realm) {
      @Override
      public Observable<List<CategorySourceItem>> getRemoteItems(String lang) {
        // defer builds the response and exception anew for each subscription instead of once per
        // getRemoteItems call.
        return Observable.defer(
            () -> {
              // Response.error needs an error status code, and 404 meets that. The body is given
              // an empty media type.
              Response resp = Response.error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));
              Exception ex = RetrofitException.httpError("", resp, null);
              // just(null) supplies one placeholder item that delay holds for 2000 ms. concatMap
              // then swaps it for the error, so subscribers receive no list, only onError.
              return Observable.just(null)
                  .delay(2000, TimeUnit.MILLISECONDS)
                  .concatMap(list -> Observable.error(ex));
            });
      }
    };
  }
}
