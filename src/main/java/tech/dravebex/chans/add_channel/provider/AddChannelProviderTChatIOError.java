/*
 * Dagger module binding AddChannelProvider to an anonymous AddChannelProviderAbs subclass. Its
 * getChat always ends in a RetrofitException network error about two seconds after subscription,
 * while getChannelsByDomain passes straight through to the injected DatabaseApi. Other
 * AddChannelProvider methods come from AddChannelProviderAbs unchanged.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

// Fails chat lookups with a network error after a short delay.
@Module
public class AddChannelProviderTChatIOError {

    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi) {
        return new AddChannelProviderAbs() {

            @Override
            public Observable<ChatData> getChat(String domain) {
                // delay holds the null trigger for 2000 ms, then concatMap swaps it for the error,
                // so subscribers see only onError and never a ChatData value; each subscription
                // restarts the timer.
                return Observable.just((ChatData) null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(chatInfo -> Observable.error(RetrofitException
                                .networkError(new IOException())));
            }

            @Override
            public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
                return databaseApi.getChannelsByDomain(lang, domain);
            }
        };
    }
}
