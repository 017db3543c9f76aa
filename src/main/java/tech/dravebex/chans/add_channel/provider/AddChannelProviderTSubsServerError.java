/*
 * Dagger module binding AddChannelProvider to an AddChannelProviderAbs subclass in which getChat
 * goes to the injected TelegramApi and getChannelsByDomain to DatabaseApi. getChatSubscribers
 * fails with an HTTP-style RetrofitException, assembled per subscription from a Retrofit 404
 * response and delivered about two seconds later. A chat lookup through this provider can
 * therefore succeed while any subscriber lookup fails.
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

import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.add_channel.SubscribersData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

// Fails subscriber lookups with an HTTP 404 error after a short delay.
@Module
public class AddChannelProviderTSubsServerError {
    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi, TelegramApi telegramApi) {
        return new AddChannelProviderAbs() {
            @Override
            public Observable<ChatData> getChat(String domain) {
                return telegramApi.getChat(domain);
            }

            @Override
            public Observable<SubscribersData> getChatSubscribers(String domain) {
                // defer runs this block at each subscription, so the response and exception are
                // rebuilt every time and getChatSubscribers returns without doing any work.
                return Observable.defer(() -> {
                    // Keep the status code at 400 or above: Retrofit's Response.error throws
                    // otherwise, which defer would pass on as an immediate onError.
                    Response fake = Response
                            .error(404, ResponseBody
                                    .create(MediaType.parse(""), "poshel nafig"));
                    Exception ree = RetrofitException.httpError("", fake, null);
                    return Observable.just((SubscribersData) null)
                            .delay(2000, TimeUnit.MILLISECONDS)
                            .concatMap(subs -> Observable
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
