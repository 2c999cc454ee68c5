package app.download;

import j.f0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class ApiClient {
    public static ApiService apiService;

    static {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Sixty-second limits apply to every call made through apiService.
        okHttpBuilder.callTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);
        // This is an application interceptor, so headers are added once per call, even when the
        // response comes from cache.
        okHttpBuilder.addInterceptor(new TokenInterceptor());

        f0.b_2 retrofitBuilder = new f0.b_2();
        retrofitBuilder.a("https://api.service.example/");
        retrofitBuilder.e.add(new j.k0.a.g_2(null, false));
        retrofitBuilder.d.add(new j.l0.a.a_2(new e.g.c.i_2()));
        OkHttpClient client = okHttpBuilder.build();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.b = client;
        apiService = retrofitBuilder.b().b(ApiService.class);
    }

    /**
     * Wraps a JSON string as a request body with a UTF-8 JSON content type.
     */
    public static RequestBody toJsonBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
