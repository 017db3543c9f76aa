/*
 * Supplies the Telegram network stack to the dependency graph. An OkHttpClient and a Gson
 * instance, each bound under its own @Named qualifier, are passed into provideNetworkApi, which
 * builds Retrofit on the base URL given to the constructor and returns the TelegramApi proxy. The
 * qualifiers keep these bindings apart from any other OkHttpClient or Gson in the same graph. With
 * @Singleton scope, each one is built once per component.
 */
package tech.dravebex.chans.common.injection;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tech.dravebex.chans.add_channel.model.ChannelDTO;
import tech.dravebex.chans.add_channel.model.ChannelDTODeserializer;
import tech.dravebex.chans.common.clients.gson.ChatDataDeserializer;
import tech.dravebex.chans.common.clients.gson.FileDataDeserializer;
import tech.dravebex.chans.common.clients.gson.SubscribersDataDeserializer;
import tech.dravebex.chans.common.clients.network.TelegramApi;
import tech.dravebex.chans.common.clients.network.retrofit.RxErrorHandlingCallAdapterFactory;
import tech.dravebex.chans.common.model.add_channel.ChatData;
import tech.dravebex.chans.common.model.add_channel.FileData;
import tech.dravebex.chans.common.model.add_channel.SubscribersData;

@Module
public class TelegramModule {

    /**
     * Set once by the constructor and read only when the TelegramApi is built; Retrofit rejects a
     * base URL whose path does not end in a slash.
     */
    private String telegramBaseUrl;

    public TelegramModule(String networkBaseUrl) {
        this.telegramBaseUrl = networkBaseUrl;
    }

    @Provides
    @Singleton
    @Named("telegram_ok_http")
    OkHttpClient provideOkHttpClient() {
        // Connect, read and write each time out after 30 seconds, and failed connections are
        // retried.
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    @Provides
    @Singleton
    @Named("telegram_gson")
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Each registered deserializer replaces Gson's reflective mapping for exactly that class;
        // all other types keep the default mapping.
        gsonBuilder.registerTypeAdapter(ChannelDTO.class, new ChannelDTODeserializer())
                .registerTypeAdapter(ChatData.class, new ChatDataDeserializer())
                .registerTypeAdapter(SubscribersData.class, new SubscribersDataDeserializer())
                .registerTypeAdapter(FileData.class, new FileDataDeserializer());
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    TelegramApi provideNetworkApi(@Named("telegram_ok_http")
                                          OkHttpClient okHttpClient,
                                  @Named("telegram_gson") Gson gson) {
        // Responses are decoded with the qualified Gson above, so the four custom deserializers
        // apply to TelegramApi results.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(telegramBaseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit.create(TelegramApi.class);
    }
}
