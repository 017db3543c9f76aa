/*
 * Dagger module binding AddChannelProvider to an AddChannelProviderAbs subclass. Its getChat fails
 * with a RetrofitException built from a 404 Retrofit response, delivered about two seconds after
 * subscription. getChannelsByDomain forwards to the injected DatabaseApi.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Module;
import dagger.Provides;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

// Fails chat lookups with an HTTP 404 error after a short delay.
@Module
public class AddChannelProviderTChatServerError {

    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi) {
        return new AddChannelProviderAbs() {

            @Override
            public Observable<ChatData> getChat(String domain) {
                // defer postpones building the fake response and exception until subscription, so
                // each subscriber gets its own instances and getChat itself does no work.
                return Observable.defer(() -> {
                    // Retrofit's Response.error rejects codes below 400; inside defer such a
                    // failure would reach the subscriber as an immediate onError.
                    Response fake = Response
                            .error(404, ResponseBody
                                    .create(MediaType.parse(""), "poshel nafig"));
                    Exception ree = RetrofitException.httpError("", fake, null);
                    // delay holds the null trigger for 2000 ms and concatMap replaces it with the
                    // captured error, so no ChatData value is ever emitted.
                    return Observable.just((ChatData) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(chatInfo -> Observable
                                    .error(ree));
                });
            }

            @Override
            public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
                return databaseApi.getChannelsByDomain(lang, domain);
            }
        };
    }
}
