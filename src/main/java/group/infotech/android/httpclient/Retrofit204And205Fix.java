/*
 * OkHttp interceptor that relabels 204 and 205 responses as 200. Retrofit returns a null body for
 * those codes without calling its converter, so relabeling lets the converter run.
 */
package group.infotech.android.httpclient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Rewrites 204 and 205 responses as 200, adding an empty body when none with a known length is present.
 */
public final class Retrofit204And205Fix implements Interceptor {

    public Retrofit204And205Fix() {
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Response resp = chain.proceed(chain.request());
        // The range covers exactly 204 and 205.
        if (resp.code() >= 204 && resp.code() < 206) {
            ResponseBody body = resp.body();
            long contentLength = body != null ? body.contentLength() : -1L;
            // A known length, even 0, keeps the original body; a missing body or an unknown length
            // of -1 is replaced by an empty text/plain body.
            if (contentLength >= 0L) {
                resp = resp.newBuilder().code(200).build();
            } else {
                ResponseBody emptyBody = ResponseBody.Companion.create("", MediaType.Companion.get("text/plain"));
                resp = resp.newBuilder().code(200).body(emptyBody).build();
            }
        }

        return resp;
    }

}
