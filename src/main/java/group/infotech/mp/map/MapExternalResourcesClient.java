/*
 * Declares Retrofit suspend calls that fetch or probe a resource by relative path; encoded = true
 * inserts the path as given, so slashes stay unescaped, and only the GET call sends cache-control:
 * no-cache.
 */
package group.infotech.mp.map;

import kotlin.coroutines.Continuation;

import okio.BufferedSource;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface MapExternalResourcesClient {
   @GET("{path}")
   @Headers({"cache-control: no-cache"})
   Object get(@Path(value = "path",encoded = true) String path, Continuation<? super BufferedSource> continuation);

   @HEAD("{path}")
   Object head(@Path(value = "path",encoded = true) String path, Continuation<? super Response<Void>> continuation);
}
