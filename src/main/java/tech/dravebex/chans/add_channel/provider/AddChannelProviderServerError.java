/*
 * Provides, as a Dagger module, a view-scoped AddChannelProvider whose postChannel fails with an
 * HTTP 404 error after two seconds, while getChannelsByDomain still goes to databaseApi and the
 * remaining calls keep the null defaults of AddChannelProviderAbs.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class AddChannelProviderServerError {
    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi) {
        return new AddChannelProviderAbs() {
            @Override
            public Observable<String> postChannel(String lang, ChannelSourceData channelSourceData) {
                // defer builds the Response and exception again for each subscriber, so no error
                // instance is shared between subscriptions.
                return Observable.defer(() -> {
                    Response resp = Response.error(404,
                            ResponseBody.create(MediaType.parse(""), "poshel nafig"));
                    Exception httpError = RetrofitException.httpError("", resp, null);
                    // A single null item emitted after 2000 ms is swapped for the error, so
                    // onError comes late and onNext never fires.
                    return Observable.<String>just(null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap((ignored) -> Observable.error(httpError));
                });
            }

            @Override
            public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
                return databaseApi.getChannelsByDomain(lang, domain);
            }
        };
    }
}
