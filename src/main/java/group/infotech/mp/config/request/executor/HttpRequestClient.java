/*
 * Declares a Retrofit service that takes each request URL at call time and returns the raw
 * response body as an okio BufferedSource. The trailing Continuation and Object return are how a
 * Kotlin suspend function looks from Java, so Retrofit runs each call as a coroutine.
 */
package group.infotech.mp.config.request.executor;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import okio.BufferedSource;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface HttpRequestClient {

    @GET
    public Object GET(
            @Url String url,
            Continuation<? super BufferedSource> continuation
    );

    @POST
    public Object POST(
            @Url String url,
            @Body RequestBody body,
            Continuation<? super BufferedSource> continuation
    );

    @PUT
    public Object PUT(
            @Url String url,
            @Body RequestBody body,
            Continuation<? super BufferedSource> continuation
    );

    @PATCH
    public Object PATCH(
            @Url String url,
            @Body RequestBody body,
            Continuation<? super BufferedSource> continuation
    );

    @HTTP(method = "DELETE", hasBody = true)
    public Object DELETE(
            @Url String url,
            @Body RequestBody body,
            Continuation<? super BufferedSource> continuation
    );

    @DELETE
    public Object DELETE(
            @Url String url,
            Continuation<? super BufferedSource> continuation
    );

}
