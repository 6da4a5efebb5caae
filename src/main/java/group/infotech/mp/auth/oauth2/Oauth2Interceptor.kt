/*
 * Adds a stored OAuth2 token as an Authorization header to each outgoing OkHttp request, then logs
 * the user out if the server answers 401. Both managers are injected lazily and fetched on each
 * call.
 */
package group.infotech.mp.auth.oauth2

import dagger.Lazy
import group.infotech.mp.login.LoginManager
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class Oauth2Interceptor @Inject constructor(
    val tokenManager: Lazy<Oauth2TokenManager>,
    val loginManager: Lazy<LoginManager>
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // A null lookup result sends the request with no Authorization header added.
        val persisted = tokenManager.get().getTokenForRequest(originalRequest)
        val builder = chain.request().newBuilder()
        if (persisted != null) {
            addHeaderToken(builder, persisted)
        }
        val response = chain.proceed(builder.build())

        // Don't logout twice
        if (response.code == 401 && loginManager.get().loggedIn.value) {
            loginManager.get().logout()
        }
        // The 401 response is still returned to the caller after logout.
        return response
    }

    fun addHeaderToken(builder: Request.Builder, persisted: Oauth2TokenPersisted) {
        val tt = persisted.token.access_token
        // Joins the type and the access token with one space, e.g. type "Bearer" and token "abc"
        // give "Bearer abc".
        val token = "${persisted.token.token_type} $tt"
        // header() replaces any Authorization value already on the request.
        builder.header("Authorization", token)
    }
}
