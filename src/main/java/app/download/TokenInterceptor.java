package app.download;

import android.content.Context;

import b.v.t;

import com.ralvebex.aifangjin.ui.base.MyApp;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Every request gets a JSON content type, plus the saved token when one is stored.
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Content-Type", "application/json; charset=utf-8");
        // The token is read from the "user" preferences on each request, so a new login applies at
        // once. A missing token reads as empty.
        String token = MyApp.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        Objects.requireNonNull(token, "item is null");
        // Hands the token to the header consumer, which skips an empty token.
        TokenHeaderConsumer consumer = new TokenHeaderConsumer(builder);
        f.a.l.b_2 onErrorConsumer = f.a.m.b.a_2.d;
        f.a.l.a_2 onCompleteAction = f.a.m.b.a_2.b_4;
        f.a.l.b_2 onSubscribeConsumer = f.a.m.b.a_2.c;
        f.a.m.d.b_2 observer = new f.a.m.d.b_2<>(consumer, onErrorConsumer, onCompleteAction, onSubscribeConsumer);
        // Any failure other than NullPointerException is rethrown wrapped as one, with the
        // original as its cause.
        try {
            f.a.m.e.b.d_2 scalar = new f.a.m.e.b.d_2<>(observer, token);
            observer.d(scalar);
            scalar.run();
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            t.y1(e);
            t.c1(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        return chain.proceed(builder.build());
    }
}
