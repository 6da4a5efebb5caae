/*
 * At login, the maps from every injected provider are merged into one profile, stored under the
 * "user" key and decoded into the current user. After a restart, getUser decodes that stored map
 * lazily. Logout clears both the stored map and the in-memory user. Until a login or a stored
 * profile exists, callers get User.ANONYMOUS.
 */
package group.infotech.mp.user

import com.squareup.moshi.Types
import group.infotech.android.json.JSON
import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep
import javax.inject.Inject
import kotlin.reflect.typeOf

class UserManagerImpl @Inject constructor(
    private val userProviders: Set<@JvmSuppressWildcards UserProvider>,
    storage: KeyValueStorage,
) : UserManager, LogoutStep, LoginStep {

    /**
     * The lambda supplies the Map<String, Any> type used to read and write the raw profile map
     * under this key.
     */
    private var storedUser: Map<String, Any?>? by storage.withKey("user") {
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        )
    }

    private var mpUser: User = User.ANONYMOUS

    override suspend fun onLogin(context: LoginContext) {
        context.reportProgress("Авторизация")
        // Seeding id and email from the anonymous user keeps these keys present even if no
        // provider sets them; with +=, a later provider in set order overwrites earlier values for
        // the same key.
        var profileMap = mapOf<String, Any?>(
            "id" to User.ANONYMOUS.id,
            "email" to User.ANONYMOUS.email,
        )
        for (userProvider in userProviders) {
            profileMap += userProvider.provideUser()
        }
        // Entries without a value are not stored
        val profile = profileMap.filterValues { it != null }
        storedUser = profile
        mpUser = JSON.INSTANCE.fromJsonValue(profile, typeOf<User>()) as User
    }

    override fun onLogout() {
        storedUser = null
        mpUser = User.ANONYMOUS
    }

    @Synchronized
    fun getOrLoadUser(): User {
        // User is a plain class, so == compares references here, and only the ANONYMOUS instance
        // itself triggers a reload from storage.
        if (mpUser == User.ANONYMOUS) {
            mpUser = storedUser?.let { JSON.INSTANCE.fromJsonValue(it, typeOf<User>()) as User? } ?: User.ANONYMOUS
        }

        return mpUser
    }

    override fun getUser(): User = getOrLoadUser()

}
