/*
 * Gives every AddChannelProvider method a default, so each provider module overrides only the
 * calls it uses: the six network and database calls return null, while both transform overloads
 * wrap their arguments in a new model object and emit it once through Observable.just.
 */
package tech.dravebex.chans.add_channel.provider;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;

import tech.dravebex.chans.common.model.add_channel.AddChannelResponseData;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.add_channel.FileData;
import tech.dravebex.chans.common.model.add_channel.SubscribersData;
import tech.dravebex.chans.common.model.common.ChannelSourceData;

public abstract class AddChannelProviderAbs implements AddChannelProvider {

    @Override
    public Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain) {
        // Returns null rather than an Observable, so a subclass must override this before any
        // caller subscribes to it; the same holds for the next five methods.
        return null;
    }

    @Override
    public Observable<String> postChannel(String lang, ChannelSourceData channelSourceData) {
        return null;
    }

    @Override
    public Observable<ChatData> getChat(String domain) {
        return null;
    }

    @Override
    public Observable<SubscribersData> getChatSubscribers(String domain) {
        return null;
    }

    @Override
    public Observable<FileData> getImagePath(String fileId) {
        return null;
    }

    @Override
    public Observable<Response<ResponseBody>> downloadFile(String filePath) {
        return null;
    }

    @Override
    public Observable<ChannelSourceData> transform(ChatData chatData) {
        // Emits one item and completes; the conversion itself is done by the ChannelSourceData
        // constructor.
        return Observable.just(new ChannelSourceData(chatData));
    }

    @Override
    public Observable<AddChannelResponseData> transform(int code, ChannelSourceData channelSourceData) {
        return Observable.just(new AddChannelResponseData(code, channelSourceData));
    }
}
