package group.infotech.android.httpclient.log;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public abstract class HttpClientLoggerKt {

    // Replaces the first HttpClientLogger interceptor with the result of transform, if one is installed.
    public static final OkHttpClient.Builder modifyHttpclientLogger(OkHttpClient.Builder builder, Function1<? super HttpClientLogger, ? extends HttpClientLogger> transform) {

        Iterator iterator = builder.interceptors().iterator();

        Object interceptor;
        do {
            if (!iterator.hasNext()) {
                interceptor = null;
                break;
            }
            interceptor = iterator.next();
        } while (!(interceptor instanceof HttpClientLogger));

        HttpClientLogger loggerInterceptor = interceptor instanceof HttpClientLogger ? (HttpClientLogger) interceptor : null;

        if (loggerInterceptor != null) {
            HttpClientLogger newLoggerInterceptor = (HttpClientLogger) transform.invoke(loggerInterceptor);
            int index = builder.interceptors().indexOf(loggerInterceptor);
            builder.interceptors().set(index, newLoggerInterceptor);
        }

        return builder;
    }

}
