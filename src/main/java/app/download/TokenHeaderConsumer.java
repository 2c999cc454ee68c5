package app.download;

import okhttp3.Request;

public final class TokenHeaderConsumer implements f.a.l.b_2 {
    public final Request.Builder builder;

    public TokenHeaderConsumer(Request.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void a(Object value) {
        Request.Builder builder = this.builder;
        String token = (String) value;
        // An empty token adds no header. A null value would throw NullPointerException here.
        if (!token.equals("")) {
            builder.addHeader("Token", token);
        }
    }
}
