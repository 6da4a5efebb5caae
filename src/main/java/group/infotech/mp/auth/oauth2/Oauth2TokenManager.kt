/*
 * Obtains, stores and checks OAuth2 tokens for a set of authenticators keyed by code, and serves
 * as the login step, the logout step and the auth state check. On login, each authenticator gets a
 * token, either through the authorization-code flow driven by the login context or from a username
 * and password. The token is saved in the repository under that authenticator's code. Request
 * selection, refresh and the presence and expiry checks all read that one repository, and logout
 * empties it, so tokens exist only between a successful onLogin and onLogout.
 */
package group.infotech.mp.auth.oauth2

import group.infotech.mp.auth.AuthManager
import group.infotech.mp.auth.Oauth2Feature
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginException
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep

import java.util.concurrent.CancellationException

import javax.inject.Inject

import okhttp3.Request

import org.slf4j.LoggerFactory

import retrofit2.HttpException

class Oauth2TokenManager @Inject constructor(
    private val oauth2Feature: Oauth2Feature,
    private val authenticators: Map<String, @JvmSuppressWildcards Oauth2Authenticator>,
    private val tokenRepository: Oauth2TokenRepository,
) : AuthManager, LogoutStep, LoginStep {
    private val log = LoggerFactory.getLogger(Oauth2TokenManager::class.java)

    override fun isAuthenticated(): Boolean = areAllTokensPresent()

    override fun isAuthenticationExpired(): Boolean = isAnyTokenExpired()

    /**
     * An HTTP 400 becomes a LoginException carrying the fixed wrong-login-or-password message, and
     * any other error is rethrown unchanged.
     */
    override suspend fun onLogin(context: LoginContext) {
        @Suppress("HardCodedStringLiteral")
        context.reportProgress("Авторизация")
        @Suppress("HardCodedStringLiteral")
        val loginError = "Неверно введен логин или пароль"
        try {
            requestTokens(context)
        } catch (e: HttpException) {
            if (e.code() == 400) {
                throw LoginException(loginError, e)
            } else {
                throw e
            }
        }
    }

    private suspend fun requestTokens(
        context: LoginContext
    ) {
        // Each token is written as soon as it arrives, so if a later authenticator fails, the
        // tokens from earlier ones stay stored.
        authenticators
            .forEach { (code, authenticator) ->
                val token = if (oauth2Feature.enabled) {
                    val authUrl = authenticator.codeFlow.authUrl()
                    log.debug("auth: {}", authUrl)
                    val authResult = context.launchAuth(authUrl)
                    log.debug("auth result: {}", authResult)
                    authenticator.codeFlow.exchangeToken(authResult)
                } else {
                    // Credentials are read from the login context map by property name
                    val username: String? by context.context
                    val password: String? by context.context
                    authenticator.requestToken(username = username, password = password)
                }
                tokenRepository[code] = token
            }
    }

    /**
     * Codes with no stored token or no refresh_token are skipped. A failed refresh is logged and
     * the loop moves on, so one failure does not block the rest, and a cancellation is not logged.
     */
    suspend fun refreshTokens() {
        authenticators
            .forEach { (code, authenticator) ->
                val oldToken = tokenRepository[code] ?: return@forEach
                val refreshToken = oldToken.token.refresh_token ?: return@forEach
                runCatching {
                    val newToken = authenticator
                        .refreshToken(refreshToken)
                    tokenRepository[code] = newToken
                }
                    .onFailure { error ->
                        if (error is CancellationException) return@forEach
                        log.error("Failed to refresh token with code '$code'", error)
                    }
            }
    }

    /**
     * Walks the authenticators in map order and returns the first stored token that is unexpired
     * and whose authenticator accepts the request, or null if there is none.
     */
    fun getTokenForRequest(
        request: Request,
    ): Oauth2TokenPersisted? {
        authenticators
            .forEach { (code, authenticator) ->
                val token = tokenRepository[code] ?: return@forEach

                val tokenExpired = isTokenExpired(token)
                val authenticatorAccept = authenticator.accept(request)

                if (tokenExpired || !authenticatorAccept) return@forEach

                return token
            }

        return null
    }

    /**
     * Returns true when there are no authenticators, because all over empty keys is true.
     */
    private fun areAllTokensPresent(): Boolean {
        val repositoryTokens = tokenRepository
            .alL
            .keys
        return authenticators
            .keys
            .all { it in repositoryTokens }
    }

    /**
     * Only codes of the injected authenticators count, so an expired token stored under any other
     * code is ignored.
     */
    private fun isAnyTokenExpired(): Boolean {
        val expiredTokens = tokenRepository
            .alL
            .filterValues { isTokenExpired(it) }
            .keys
        return authenticators
            .keys
            .any { it in expiredTokens }
    }

    /**
     * expires_in is in seconds and createdAt in milliseconds. For example, createdAt 1_000_000
     * with expires_in 60 expires at 1_060_000. A token without expires_in never counts as expired.
     */
    private fun isTokenExpired(token: Oauth2TokenPersisted): Boolean {
        val expiresInSeconds = token.token.expires_in ?: return false
        val expiresAt = token.createdAt + expiresInSeconds * 1000
        val now = System.currentTimeMillis()
        return expiresAt < now
    }

    /**
     * Half the shortest lifetime among all stored tokens: lifetimes of 3600 and 600 give 300.
     * Returns null when no stored token has expires_in.
     */
    fun getTokenRefreshIntervalSeconds(): Long? {
        val tokens = tokenRepository.alL
        val expirations = tokens.values.mapNotNull { it.token.expires_in }
        if (expirations.isEmpty()) {
            return null
        }
        return expirations.min() / 2L
    }

    override fun onLogout() {
        tokenRepository.clear()
    }
}
