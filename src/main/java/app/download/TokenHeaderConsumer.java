/*
 * Adds the received token as a "Token" header on the request builder it was given.
 */
package app.download;

import io.reactivex.functions.Consumer;

import okhttp3.Request;

public final class TokenHeaderConsumer implements Consumer<Object> {
    public final Request.Builder builder;

    public TokenHeaderConsumer(Request.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Request.Builder builder = this.builder;
        // Values must be Strings; anything else fails this cast.
        String token = (String) value;
        if (!token.equals("")) {
            builder.addHeader("Token", token);
        }
    }
}
