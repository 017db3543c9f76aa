/*
 * Dagger module binding AddChannelProvider to an AddChannelProviderAbs subclass that needs both a
 * DatabaseApi and a TelegramApi. getChat forwards to TelegramApi and getChannelsByDomain to
 * DatabaseApi, so a chat lookup behaves normally. Only getChatSubscribers is replaced, by a stream
 * that fails with a RetrofitException network error about two seconds after subscription.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.clients.network.retrofit.RetrofitException;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.add_channel.SubscribersData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

// Fails subscriber lookups with a network error after a short delay.
@Module
public class AddChannelProviderTSubsIOError {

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
                // A null trigger is delayed 2000 ms and then mapped by concatMap to an error, so
                // subscribers see only onError. A new IOException-based exception is created per
                // subscription.
                return Observable.just((SubscribersData) null)
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .concatMap(chatSubscribers -> Observable.error(RetrofitException
                                .networkError(new IOException())));
            }

            @Override
            public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
                return databaseApi.getChannelsByDomain(lang, domain);
            }
        };
    }
}
