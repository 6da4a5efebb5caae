/*
 * Runs an OAuth authorization-code login with PKCE. buildUrl makes a random state and a
 * verifier/challenge pair, keeps the verifier under that state and returns the login URL.
 * buildRequest later takes the redirect, finds the verifier by the returned state and builds the
 * token request fields. Both calls must go to the same instance, because the map lives only in
 * memory.
 */
package group.infotech.mp.accounts

import android.content.Context
import android.net.Uri
import group.infotech.mp.stand.StandBaseUrlManager
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import okio.ByteString.Companion.toByteString

public class CodeFlowBuilder @Inject constructor(
    private val context: Context,
    private val accConfig: AccountsConfiguration,
    private val standBaseUrlManager: StandBaseUrlManager,
) {
    /**
     * Maps state to PKCE verifier, and the shown code never removes entries.
     */
    private val cache = mutableMapOf<String, String>()

    public fun buildUrl(): Uri {
        val state = UUID.randomUUID().toString()
        val (pkceVerifier, codeChallenge) = generatePKCE()
        return buildAuthUrl(codeChallenge, state)
            .also { cache[state] = pkceVerifier }
    }

    public fun buildRequest(uri: Uri): Map<String, String> {
        val isMpScheme = uri.scheme == "mp"
        val singleCallback = uri.pathSegments.singleOrNull() == "callback"
        if (!isMpScheme && !singleCallback) throw CancellationException()

        val code = uri.getQueryParameters("code").firstOrNull()
            ?: error("no code in redirect url")
        val state = uri.getQueryParameters("state").firstOrNull()
            ?: error("no state in redirect url")
        val redirectUri = uri.buildUpon().clearQuery().build().toString()
        // An unknown state, such as one produced by another instance, throws
        // IllegalStateException.
        val codeVerifier = checkNotNull(cache[state])
        return mapOf(
            "client_id" to accConfig.clientId,
            "redirect_uri" to redirectUri,
            "code" to code,
            "code_verifier" to codeVerifier
        )
    }

    private fun buildAuthUrl(codeChallenge: String, state: String): Uri {
        val baseUrl = standBaseUrlManager.asAbsoluteOrAppendToStandBaseUrl { AccountsConfiguration(it).url }
        val redirectUri = Uri.Builder()
            .scheme("mp")
            .authority(context.packageName)
            .appendPath("callback")
            .build()
        return Uri.parse(baseUrl).buildUpon()
            .appendPath("oauth")
            .appendPath("login")
            .appendQueryParameter("state", state)
            .appendQueryParameter("codeChallenge", codeChallenge)
            .appendQueryParameter("codeChallengeMethod", "S256")
            .appendQueryParameter("redirectUrl", redirectUri.toString())
            .appendQueryParameter("clientId", accConfig.clientId)
            .build()
    }

    private fun generatePKCE(): Pair<String, String> {
        // 128 random bytes in base64url without padding give a 171-character verifier.
        val pkceVerifier = ByteArray(128).also { SecureRandom().nextBytes(it) }
            .toByteString()
            .base64Url()
            .trimEnd('=')
        // SHA-256 of the verifier's UTF-8 bytes gives 32 bytes, which become 43 base64url
        // characters, the S256 form.
        val pkceChallenge = pkceVerifier.encodeToByteArray()
            .toByteString()
            .sha256()
            .base64Url()
            .trimEnd('=')
        return pkceVerifier to pkceChallenge
    }
}
