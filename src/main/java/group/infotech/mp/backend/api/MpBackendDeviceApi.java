/*
 * Declares the backend's device endpoints as Retrofit calls in Kotlin suspend form: each trailing
 * Continuation receives the result, and the Object return carries it or the suspension marker.
 * Token calls return Oauth2Token parsed by its Moshi adapter. Config calls return the raw body as
 * a BufferedSource, leaving parsing to the caller. The two nested classes are the JSON request
 * bodies for the POST auth calls.
 */
package group.infotech.mp.backend.api;

import com.squareup.moshi.JsonClass;

import group.infotech.mp.auth.oauth2.Oauth2Token;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okio.BufferedSource;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MpBackendDeviceApi {
    
    /**
     * Login body for authenticate; its adapter requires both fields to be non-null when reading.
     */
    @JsonClass(generateAdapter = true)
    public static final class AuthRequest {
        
        public final String login;
        public final String password;
        
        public AuthRequest(String login, String password) {
            this.login = login;
            this.password = password;
        }
        
        public final String getLogin() {
            return this.login;
        }
        
        public final String getPassword() {
            return this.password;
        }
    }
    
    /**
     * Body for refreshTokenNew, serialized as {"refreshToken": ...}.
     */
    @JsonClass(generateAdapter = true)
    public static final class RefreshRequest {
        
        public final String refreshToken;
        
        public RefreshRequest(String refreshToken) {
            this.refreshToken = refreshToken;
        }
        
        public final String getRefreshToken() {
            return this.refreshToken;
        }
    }
    
    /**
     * Sends the refresh token as a query parameter on a GET to the same path that authenticate
     * POSTs to; refreshTokenNew sends it in a JSON body instead.
     */
    @GET(value = "device/auth/{code}")
    Object refreshToken(@Path(value = "code") String code,
                        @Query(value = "refreshToken") String body,
                        Continuation<? super Oauth2Token> continuation);
    
    /**
     * The user is returned as an untyped map rather than a fixed class.
     */
    @GET(value = "device/currentUser")
    Object currentUser(Continuation<? super Map<String, ?>> continuation);
    
    /**
     * If debug is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET(value = "device/configs/{applicationId}")
    Object configs(@Path(value = "applicationId") String app,
                   @Query(value = "debug") Boolean debug,
                   Continuation<? super BufferedSource> continuation);
    
    /**
     * Posts an arbitrary map as the JSON body under both the application id and the code path
     * segments, and returns the raw response body.
     */
    @POST(value = "device/config/{applicationId}/requestaggregate/{code}")
    Object requestaggregate(@Path(value = "applicationId") String app,
                            @Path(value = "code") String code,
                            @Query(value = "debug") Boolean debug,
                            @Body Map<String, Object> body,
                            Continuation<? super BufferedSource> continuation);
    
    @POST(value = "device/auth/{code}")
    Object authenticate(@Path(value = "code") String code, @Body AuthRequest authRequest, Continuation<? super Oauth2Token> continuation);
    
    /**
     * Refreshes through a separate path with the token in a RefreshRequest body.
     */
    @POST(value = "device/auth/refresh/{code}")
    Object refreshTokenNew(@Path(value = "code") String code, @Body RefreshRequest refreshRequest, Continuation<? super Oauth2Token> continuation);
}
