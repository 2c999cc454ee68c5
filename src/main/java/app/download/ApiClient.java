/*
 * Builds one shared Retrofit ApiService when the class loads, on an OkHttp client with 60-second
 * timeouts. The client adds the stored token header, then rewrites each request address through
 * url(). LongTimeoutApi reuses HOSTS and url(), so both clients follow the same server override.
 */
package app.download;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Assigned once in the static block, which the JVM runs before any code can read this field.
     */
    public static ApiService apiService;
    /** Sends each request to url(its address). */
    static final Interceptor HOSTS = chain -> chain.proceed(chain.request().newBuilder().url(url(chain.request().url().toString())).build());

    static {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.callTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(60, TimeUnit.SECONDS);
        okHttpBuilder.addInterceptor(new TokenInterceptor());
        // Added after the token interceptor, so the header is already on the request when its
        // address is rewritten.
        okHttpBuilder.addInterceptor(HOSTS);

        OkHttpClient client = okHttpBuilder.build();
        apiService = new Retrofit.Builder().baseUrl("https://api.service.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).client(client).build().create(ApiService.class);
    }

    public static RequestBody toJsonBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** With the system property aifangjin.server set, "https://HOST/rest" becomes "<server>HOST/rest". */
    public static String url(String given) {
        String server = System.getProperty("aifangjin.server");
        return server == null || !given.startsWith("https://") ? given : server + given.substring(8);
    }
}
