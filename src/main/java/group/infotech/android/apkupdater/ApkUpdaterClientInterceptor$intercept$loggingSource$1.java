/*
 * Forwarding source that keeps a running total of bytes read. After each read that returns data,
 * it passes that total to the interceptor's onBodyRead callback when one is set.
 */
package group.infotech.android.apkupdater;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ApkUpdaterClientInterceptor$intercept$loggingSource$1 extends ForwardingSource {
    public long bytesRead;
    public final ApkUpdaterClientInterceptor this$0;

    public long read(Buffer sink, long byteCount) throws IOException {
        long l = super.read(sink, byteCount);
        // A result of -1 marks the end of the stream, so it is neither added to the total nor
        // reported.
        if (l != -1L) {
            this.bytesRead += l;
            Function1 onBodyRead = this.this$0.getOnBodyRead();
            if (onBodyRead != null) {
                onBodyRead.invoke(this.bytesRead);
            }
        }

        return l;
    }

    public ApkUpdaterClientInterceptor$intercept$loggingSource$1(BufferedSource source, ApkUpdaterClientInterceptor interceptor) {
        super(source);
        this.this$0 = interceptor;
    }
}
