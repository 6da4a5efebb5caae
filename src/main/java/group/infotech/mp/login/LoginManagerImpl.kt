/*
 * Runs login and logout as chains of pluggable steps, each chain inside one database transaction,
 * and tracks the logged-in state. The state is kept in two places: a flag persisted in key-value
 * storage and a StateFlow seeded from that flag. Login runs its steps in the caller's coroutine
 * and sets the state only at the end. Logout clears the state at once and runs its steps later in
 * the injected scope.
 */
package group.infotech.mp.login

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.transaction.withTransaction
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.slf4j.LoggerFactory

class LoginManagerImpl(
    private val scope: CoroutineScope,
    private val db: SQLiteSimpleDatabase,
    private val loginSteps: Provider<out Iterable<LoginStep>>,
    private val loginStepsOrdered: Map<Int, Provider<LoginStep>>,
    private val logoutSteps: Provider<out Iterable<LogoutStep>>,
    private val logoutStepsOrdered: Map<Int, Provider<LogoutStep>>,
    storage: KeyValueStorage,
): LoginManager {
    private val log = LoggerFactory.getLogger(this::class.java)
    private var loginCompleted: Boolean? by storage.withKey("login_completed")
    /**
     * The stored flag is null when it has never been written, and that case starts the state as
     * logged out.
     */
    private val _loggedIn = MutableStateFlow(loginCompleted ?: false)
    override val loggedIn: StateFlow<Boolean> = _loggedIn.asStateFlow()

    override suspend fun login(context: LoginContext) {
        log.info("Login started")
        // Steps from the ordered map run first, in ascending key order (keys 5, 1, 2 run as 1, 2,
        // 5), then the unordered steps run. The sequence is lazy, so each provider is resolved
        // only during iteration inside the transaction.
        val steps  = (loginStepsOrdered.toSortedMap().values.asSequence().map { it.get() } + sequence { yieldAll(loginSteps.get()) })
        db.withTransaction {
            steps.forEach {
                val t = System.currentTimeMillis()
                it.onLogin(context)
                val t1 = System.currentTimeMillis()
                log.info("{} {}ms", it::class.java.simpleName, t1 - t)
                context.reportProgress("")
            }
        }
        log.info("Login finished")
        // This is reached only after withTransaction returns, so the stored flag and the state
        // flow change only after every step has run.
        loginCompleted = true
        _loggedIn.value = true
    }

    override fun logout(logErrors: Boolean) {
        log.info("Logout started")
        // The state is cleared before any logout step runs, and logout returns before the launched
        // steps finish.
        loginCompleted = false
        _loggedIn.value = false
        val steps = (logoutStepsOrdered.toSortedMap().values.asSequence().map { it.get() } + sequence { yieldAll(logoutSteps.get()) })
        scope.launch {
            db.withTransaction {
                steps.forEach {
                    // Failures are caught for each step separately, so the remaining steps still
                    // run. When logErrors is false, a failure is discarded without logging.
                    try {
                        it.onLogout()
                    } catch (e: Throwable) {
                        if (logErrors)
                            log.error(e.message, e)
                    }
                }
            }
            log.info("Logout finished")
        }
    }
}
