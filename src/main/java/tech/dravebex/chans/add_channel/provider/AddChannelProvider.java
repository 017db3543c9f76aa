/*
 * Declares the reactive calls used when adding a channel: looking up stored channels by domain,
 * posting a new channel, fetching chat details, subscribers, image file data and file downloads,
 * and wrapping results into model objects.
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

public interface AddChannelProvider {
    Observable<List<ChannelSourceData>> getChannelsByDomain(String lang, String domain);

    Observable<String> postChannel(String lang, ChannelSourceData channelSourceData);

    Observable<ChatData> getChat(String domain);

    Observable<SubscribersData> getChatSubscribers(String domain);

    Observable<FileData> getImagePath(String fileId);

    Observable<Response<ResponseBody>> downloadFile(String filePath);

    /**
     * Turns fetched chat data into a channel record; the overload below pairs a status code with
     * such a record to form the response data.
     */
    Observable<ChannelSourceData> transform(ChatData chatData);

    Observable<AddChannelResponseData> transform(int code, ChannelSourceData channelSourceData);
}
