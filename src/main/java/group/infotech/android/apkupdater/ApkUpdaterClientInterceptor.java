/*
 * OkHttp interceptor that lets callers follow download progress. It proceeds with the request and,
 * when the response has a body, rebuilds the response around a buffered counting source. The
 * callback is fetched anew on every read, so setting onBodyRead later still affects bodies that
 * are already wrapped.
 */
package group.infotech.android.apkupdater;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ApkUpdaterClientInterceptor implements Interceptor {
   public Function1<? super Long, Unit> onBodyRead;

   public final Function1<? super Long, Unit> getOnBodyRead() {
      return this.onBodyRead;
   }

   public final void setOnBodyRead(Function1<? super Long, Unit> onBodyRead) {
      this.onBodyRead = onBodyRead;
   }

   public Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      ResponseBody body = response.body();
      // A response without a body is returned unchanged, since there is nothing to count.
      if (body == null) {
         return response;
      } else {
         BufferedSource source = body.source();
         // Wrap the body so every read reports the total number of bytes read so far
         BufferedSource loggingSource = Okio.buffer(new ApkUpdaterClientInterceptor$intercept$loggingSource$1(source, this));
         response = response.newBuilder().body(new ApkUpdaterClientInterceptor$intercept$1(body, loggingSource)).build();
         return response;
      }
   }
}
