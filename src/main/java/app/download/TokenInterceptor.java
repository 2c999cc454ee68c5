/*
 * Adds a JSON Content-Type header to each request and, when a token is stored, the saved token,
 * then passes the request on.
 */
package app.download;

import android.content.Context;

import com.ralvebex.aifangjin.ui.base.MyApp;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        String token = MyApp.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        // Hands the token to the header consumer, which skips an empty token.
        Observable.just(token).subscribe(new TokenHeaderConsumer(builder));
        // With no scheduler, Observable.just delivers to the consumer on this thread during
        // subscribe, so the header is already on the builder when build() runs.
        return chain.proceed(builder.build());
    }
}
