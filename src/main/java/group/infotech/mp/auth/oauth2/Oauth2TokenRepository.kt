/*
 * Keeps every token in one map stored under the "tokens" key of KeyValueStorage. Each write reads
 * the whole map, adds or replaces one entry stamped with the current milliseconds, and writes the
 * whole map back. Reads treat a missing map as empty.
 */
package group.infotech.mp.auth.oauth2

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey

import javax.inject.Inject

class Oauth2TokenRepository @Inject constructor(kv: KeyValueStorage) {
    private var tokens: Map<String, Oauth2TokenPersisted>? by kv
        .withKey<Map<String, Oauth2TokenPersisted>>("tokens")

    operator fun set(code: String, token: Oauth2Token) {
        val oldTokens = tokens ?: emptyMap()
        tokens = oldTokens + mapOf(
            code to Oauth2TokenPersisted(
                token,
                System.currentTimeMillis(),
            ),
        )
    }

    operator fun get(code: String): Oauth2TokenPersisted? {
        return tokens?.get(code)
    }

    val alL: Map<String, Oauth2TokenPersisted>
        get() {
            return tokens ?: emptyMap()
        }

    fun clear() {
        tokens = emptyMap()
    }
}
