/*
 * Retrofit declaration that fetches whatever address is passed in and emits the raw response,
 * headers included, with an unparsed body.
 */
package tech.dravebex.chans.common.clients.network;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApi {

    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);
}
