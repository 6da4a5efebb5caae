/*
 * Response body that keeps the original body's content type and length but serves its bytes from a
 * separate source. The interceptor supplies a counting wrapper of the original as that source.
 */
package group.infotech.android.apkupdater;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ApkUpdaterClientInterceptor$intercept$1 extends ResponseBody {
    public final ResponseBody $body;
    public final BufferedSource $loggingSource;

    public MediaType contentType() {
        return this.$body.contentType();
    }

    public long contentLength() { return this.$body.contentLength(); }

    public BufferedSource source() { return this.$loggingSource; }

    public ApkUpdaterClientInterceptor$intercept$1(ResponseBody body, BufferedSource loggingSource) {
        this.$body = body;
        this.$loggingSource = loggingSource;
    }
}
