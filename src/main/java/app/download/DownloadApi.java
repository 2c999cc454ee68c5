/*
 * Declares a GET whose full address is given per call, with a streamed, unbuffered body so it can
 * be written to disk as it arrives.
 */
package app.download;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownloadApi {
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
