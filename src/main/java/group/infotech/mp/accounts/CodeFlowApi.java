/*
 * Retrofit interface that posts the given map as the body to the "access_token" path, relative to
 * the base URL, and yields an Oauth2Token through a suspending call.
 */
package group.infotech.mp.accounts;

import group.infotech.mp.auth.oauth2.Oauth2Token;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CodeFlowApi {
    /** Retrieves token from code flow service. */
    @POST("access_token")
    Object token(@Body Map<String, String> form, Continuation<? super Oauth2Token> continuation);
}
