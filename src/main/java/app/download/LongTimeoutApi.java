/*
 * Builds a second Retrofit client, for DownloadApi, with 24-hour timeouts so long file downloads
 * are not cut off. It uses the same base URL and the ApiClient.HOSTS address rewrite.
 */
package app.download;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LongTimeoutApi {
    public static DownloadApi downloadService;

    static {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.callTimeout(24, TimeUnit.HOURS);
        okHttpBuilder.connectTimeout(24, TimeUnit.HOURS);
        okHttpBuilder.readTimeout(24, TimeUnit.HOURS);
        okHttpBuilder.writeTimeout(24, TimeUnit.HOURS);
        // As a network interceptor, this runs after HOSTS has rewritten the address, and once for
        // each network request OkHttp makes, including redirects.
        okHttpBuilder.addNetworkInterceptor(new TokenInterceptor());
        okHttpBuilder.addInterceptor(ApiClient.HOSTS);

        OkHttpClient client = okHttpBuilder.build();
        downloadService = new Retrofit.Builder().baseUrl("https://api.service.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).client(client).build().create(DownloadApi.class);
    }
}
