/*
 * Implements OAuth2 authentication against the backend. The code flow builds an authorization URL
 * and exchanges the redirected URL for a token, while password login and token refresh go through
 * the device API with the configured client id, fetching configuration and API from providers on
 * each call.
 */
package group.infotech.mp.accounts

import android.net.Uri
import group.infotech.mp.auth.oauth2.Oauth2Authenticator
import group.infotech.mp.auth.oauth2.Oauth2Token
import group.infotech.mp.backend.api.MpBackendDeviceApi
import group.infotech.mp.backend.api.authenticate
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Request
import retrofit2.HttpException

class AccountsAuthenticator @Inject constructor(
  private val codeFlowBuilder: CodeFlowBuilder,
  private val codeFlowApi: CodeFlowApi,
  private val config: Provider<AccountsConfiguration>,
  private val mpBackendDeviceApi: Provider<MpBackendDeviceApi>
) : Oauth2Authenticator {

  /**
   * exchangeToken parses the redirect string into a Uri so codeFlowBuilder can form the token
   * request that codeFlowApi sends.
   */
  override val codeFlow: Oauth2Authenticator.CodeFlow = object : Oauth2Authenticator.CodeFlow {
    override suspend fun authUrl(): String = codeFlowBuilder.buildUrl().toString()
    override suspend fun exchangeToken(redirectedUrl: String) =
        codeFlowApi.token(codeFlowBuilder.buildRequest(Uri.parse(redirectedUrl)))
  }

  override suspend fun requestToken(
    username: String?,
    password: String?
  ): Oauth2Token = mpBackendDeviceApi.get().authenticate(
      config.get().clientId, username, password
  )

  /**
   * Tries the new refresh endpoint first; a 404 there retries the older endpoint with the same
   * client and token, and any other HTTP status is rethrown unchanged.
   */
  override suspend fun refreshToken(
    refreshToken: String
  ): Oauth2Token  {
    val client = config.get().clientId
    val api = mpBackendDeviceApi.get()
    try {
      return api.refreshTokenNew(client,
        MpBackendDeviceApi.RefreshRequest(refreshToken,)
      )
    } catch (err: HttpException) {
      // Fall back to the older refresh endpoint when the new one is missing
      if(err.code() == 404) return api.refreshToken(client, refreshToken)
      else throw err
    }
  }

  /**
   * Accepts every request regardless of its URL or headers.
   */
  override fun accept(request: Request): Boolean = true
}
