/*
 * Retrofit declarations for GET endpoints relative to the service's base URL, each sending its
 * single argument as a query parameter and emitting the parsed body. getImagePath requests file
 * data for a file id, not the image bytes themselves.
 */
package tech.dravebex.chans.common.clients.network;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import tech.dravebex.chans.add_channel.model.ChannelDTO;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.add_channel.FileData;
import tech.dravebex.chans.common.model.add_channel.SubscribersData;

public interface TelegramApi {

    @GET("getChannel")
    Observable<ChannelDTO> getChannel(@Query("domain") String domain);

    @GET("getFile")
    Observable<FileData> getImagePath(@Query("file_id") String fileId);

    @GET("getChatMembersCount")
    Observable<SubscribersData> getChatSubscribers(@Query("chat_id") String chatId);

    @GET("getChat")
    Observable<ChatData> getChat(@Query("chat_id") String chatId);
}
