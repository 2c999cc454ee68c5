package app.download;

import j.f0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class LongTimeoutApi {
    public static DownloadApi downloadService;

    static {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // All four timeouts are 24 hours, so long file downloads are not cut off.
        okHttpBuilder.callTimeout(24, TimeUnit.HOURS);
        okHttpBuilder.connectTimeout(24, TimeUnit.HOURS);
        okHttpBuilder.readTimeout(24, TimeUnit.HOURS);
        okHttpBuilder.writeTimeout(24, TimeUnit.HOURS);
        // This is a network interceptor, unlike the one in ApiClient, so it runs only for requests
        // that reach the network.
        okHttpBuilder.addNetworkInterceptor(new TokenInterceptor());

        f0.b_2 retrofitBuilder = new f0.b_2();
        OkHttpClient client = okHttpBuilder.build();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.b = client;
        retrofitBuilder.a("https://api.service.example/");
        retrofitBuilder.e.add(new j.k0.a.g_2(null, false));
        retrofitBuilder.d.add(new j.l0.a.a_2(new e.g.c.i_2()));
        downloadService = retrofitBuilder.b().b(DownloadApi.class);
    }
}
