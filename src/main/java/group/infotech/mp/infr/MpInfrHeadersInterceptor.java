/*
 * OkHttp interceptor that adds two client-hint headers, the Android release version and the device
 * model, to every request before passing it down the chain.
 */
package group.infotech.mp.infr;

import android.os.Build;

import java.io.IOException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class MpInfrHeadersInterceptor implements Interceptor {
    /**
     * Built once per interceptor from Build values. addAll appends, so any headers the request
     * already has with these names are kept alongside the new ones.
     */
    public final Headers UAHints = Headers.Companion.of(MapsKt.mapOf((Pair[]) new Pair[]{TuplesKt.to("Sec-CH-UA-Platform-Version", Build.VERSION.RELEASE), TuplesKt.to("Sec-CH-UA-Model", Build.MODEL)}));

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().headers(request.headers().newBuilder().addAll(this.UAHints).build()).build());
    }
}
