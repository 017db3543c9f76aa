/*
 * Provides, as a Dagger module, a view-scoped AddChannelProvider that reads through the real
 * clients but never sends a new channel anywhere: postChannel logs the channel it was given and
 * answers with the fixed id "mockId", while getChannelsByDomain goes to databaseApi, the chat,
 * subscriber and image calls go to telegramApi, and downloadFile goes to downloadClient.
 */
package tech.dravebex.chans.add_channel.provider;

import android.util.Log;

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
public class AddChannelProviderMock {
    /**
     * Log tag for the debug line written by postChannel.
     */
    private static final String TAG = "AddChannelProviderMock";

    @Provides
    @ViewScope
    AddChannelProvider provide(DatabaseApi databaseApi, TelegramApi telegramApi, DownloadApi downloadClient) {
        return new AddChannelProviderAbs() {
            @Override
            public Observable<String> postChannel(String lang, ChannelSourceData channelSourceData) {
                // Wraps the argument in a one-item stream, writes it to the debug log through its
                // toString, then maps it to "mockId"; nothing is delayed or sent, so the id
                // arrives as soon as someone subscribes, and each subscription logs again.
                return Observable.just(channelSourceData)
                        .doOnNext((dat) ->
                                Log.d(TAG, "###### new channel posted - " + dat + " ######"))
                        .map(dat -> "mockId");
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
