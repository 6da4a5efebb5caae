/*
 * Contract for getting a token from a username and password or a refresh token, finished through a
 * Kotlin Continuation, and for choosing which OkHttp requests it covers.
 */
package group.infotech.mp.auth.oauth2;

import kotlin.coroutines.Continuation;

import okhttp3.Request;

public interface Oauth2CredentialsAuthenticator {
    Object requestToken(String username, String password, Continuation continuation);

    Object refreshToken(String refreshToken, Continuation continuation);

    boolean accept(Request request);
}
