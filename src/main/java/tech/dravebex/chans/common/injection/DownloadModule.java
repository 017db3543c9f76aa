/*
 * Builds the download API: a dedicated OkHttpClient, named so it stays apart from other
 * OkHttpClient bindings, feeds a Retrofit instance rooted at the base URL given to the
 * constructor.
 */
package tech.dravebex.chans.common.injection;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import tech.dravebex.chans.common.clients.network.DownloadApi;
import tech.dravebex.chans.common.clients.network.retrofit.RxErrorHandlingCallAdapterFactory;

@dagger.Module
public class DownloadModule {
  private String downloadBaseUrl;

  public DownloadModule(String downloadBaseUrl) {
    this.downloadBaseUrl = downloadBaseUrl;
  }

  @Provides
  @Singleton
  @Named("download_ok_http")
  OkHttpClient provideOkHttpClient() {
    return new OkHttpClient.Builder()
      .retryOnConnectionFailure(true)
      .connectTimeout(30, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .writeTimeout(30, TimeUnit.SECONDS)
      .build();
  }

  @Provides
  @Singleton
  DownloadApi provideNetworkApi(@Named("download_ok_http") OkHttpClient okHttpClient) {
    // Retrofit throws here if downloadBaseUrl is null or cannot be parsed as a URL; this happens
    // at the first get of this binding, not when the module is constructed.
    Retrofit restAdapter = new Retrofit.Builder()
      .baseUrl(downloadBaseUrl)
      .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
      .client(okHttpClient)
      .build();

    return restAdapter.create(DownloadApi.class);
  }
}
