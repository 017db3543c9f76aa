/*
 * Provides, as a Dagger module, the view-scoped AddChannelProvider that passes each call straight
 * to a client: postChannel and getChannelsByDomain go to databaseApi, getChat, getChatSubscribers
 * and getImagePath go to telegramApi, and downloadFile goes to downloadClient. All six network and
 * database methods are overridden, so none returns the null default of AddChannelProviderAbs, and
 * the two transform methods are inherited unchanged. No call adds retries, threading or mapping of
 * its own.
 */
package tech.dravebex.chans.add_channel.provider;

import dagger.Provides;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.database.DatabaseApi;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.add_channel.FileData;
import tech.dravebex.chans.common.model.add_channel.SubscribersData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;
import tech.dravebex.common.injection.ViewScope;

@dagger.Module
public class AddChannelProviderImpl {
    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi, TelegramApi telegramApi, DownloadApi downloadClient) {
        return new AddChannelProviderAbs() {
            @Override
            public Observable<String> postChannel(String lang, ChannelSourceData channelSourceData) {
                return databaseApi.postNewChannel(lang, channelSourceData);
            }

            @Override
            public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
                return databaseApi.getChannelsByDomain(lang, domain);
            }

            @Override
            public Observable<ChatData> getChat(String domain) {
                return telegramApi.getChat(domain);
            }

            @Override
            public Observable<SubscribersData> getChatSubscribers(String domain) {
                return telegramApi.getChatSubscribers(domain);
            }

            @Override
            public Observable<FileData> getImagePath(String fileId) {
                return telegramApi.getImagePath(fileId);
            }

            @Override
            public Observable<Response<ResponseBody>> downloadFile(String filePath) {
                return downloadClient.downloadFile(filePath);
            }
        };
    }
}
