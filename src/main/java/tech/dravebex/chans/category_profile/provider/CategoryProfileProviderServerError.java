/*
 * Dagger module that binds CategoryProfileProvider, at view scope, to a version whose remote
 * channel fetch always ends in an HTTP error. After a two-second wait, subscribers receive an
 * HTTP-type RetrofitException built from a 404 response, while local operations still go to Realm
 * through the shared base class.
 */
package tech.dravebex.chans.category_profile.provider;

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
public class CategoryProfileProviderServerError {
    @Provides
    @ViewScope
    CategoryProfileProvider provide(RealmClient realm) {
        return new CategoryProfileProviderAbs(realm) {
            @Override
            public Observable<List<ChannelSourceData>> getRemoteChannels(String lang, String categoryUuid) {
                return Observable
                        .defer(() -> {
                            // Builds an unsuccessful Retrofit response with status 404 and a short
                            // plain body, which the HTTP error then carries.
                            Response resp= Response.error(404, ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                            // Built with an empty url and no Retrofit instance, so the exception
                            // carries only the response.
                            Exception ex = RetrofitException.httpError( "", resp, null);

                            // One null placeholder is delayed 2000 ms, then replaced by the error,
                            // so there is no onNext, just onError after about two seconds.
                            return Observable.just(null)
                                    .delay(2000, TimeUnit.MILLISECONDS)
                                    .concatMap(whatever -> Observable.error(
                                            ex
                                    ));
                        });
            }
        };
    };

}
