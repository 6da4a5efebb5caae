/*
 * OAuth2 token operations: a password-style request, refresh, the authorization code flow, and a
 * check of which HTTP requests it accepts.
 */
package group.infotech.mp.auth.oauth2

import okhttp3.Request

interface Oauth2Authenticator {

    interface CodeFlow {
        suspend fun authUrl(): String
        suspend fun exchangeToken(redirectedUrl: String): Oauth2Token
    }

    suspend fun requestToken(username: String?, password: String?): Oauth2Token
    suspend fun refreshToken(refreshToken: String): Oauth2Token

    val codeFlow: CodeFlow

    fun accept(request: Request): Boolean
}
