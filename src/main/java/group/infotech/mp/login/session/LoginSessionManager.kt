/*
 * Ties login-session components to the login state. Login and lifecycle creation start them, and
 * logout stops them. start replaces any running scope with a new supervisor scope on the
 * background dispatcher and launches each session's start in it. stop detaches that scope and
 * cancels it. The nullable scope field is the only shared state, and it is non-null while sessions
 * run.
 */
package group.infotech.mp.login.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import dagger.Lazy

import group.infotech.mp.auth.AuthManager
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginManager
import group.infotech.mp.login.LoginSession
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.slf4j.LoggerFactory

/**
 * Manages running [LoginSession]s.
 *
 * Launches every [LoginSession] in a shared coroutine scope on login, and cancels that scope on logout.
 */
@Singleton
public class LoginSessionManager
@Inject
constructor(
    private val bgDispatcher: CoroutineDispatcher,
    private val sessions: Provider<Set<LoginSession>>,
    private val authManager: AuthManager,

    /**
     * Lazy access to the login-manager.
     */
    private val _loginManager: Lazy<LoginManager>
) : LoginStep, LogoutStep, DefaultLifecycleObserver {
    // Read through the Lazy, so the login manager is not needed when this object is constructed.
    val loginManager: LoginManager
        get() = _loginManager.get()

    // Null when no sessions run. start replaces it and stop clears it.
    private var scope: CoroutineScope? = null
    private val log = LoggerFactory.getLogger(LoginSessionManager::class.java)

    override suspend fun onLogin(context: LoginContext) {
        start()
    }

    override fun onLogout() {
        stop()
    }

    override fun onCreate(owner: LifecycleOwner) {
        val loggedIn = loginManager.loggedIn.value
        // Because && short-circuits, this is only evaluated when loggedIn is true, and lazy
        // computes it at most once across both branches.
        val tokenExpired by lazy(authManager::isAuthenticationExpired)

        if (loggedIn && !tokenExpired) {
            start()
        }
        // Handle edge case where the user is logged in but the auth-token has expired
        else if (loggedIn && tokenExpired) {
            loginManager.logout()
        }
    }

    private fun start() {
        // Cancelling first keeps a repeated login from leaving the earlier sessions running beside
        // the new ones.
        scope?.cancel()

        val handler = CoroutineExceptionHandler { _, e -> log.error("Failed login-session component", e) }
        // SupervisorJob keeps one failing session from cancelling its siblings, and the handler
        // logs the failure.
        val sessionScope = CoroutineScope(SupervisorJob() + bgDispatcher + handler)

        sessions.get().forEach { component ->
            sessionScope.launch(
                start = CoroutineStart.UNDISPATCHED
            ) {
                component.start()
            }
        }

        scope = sessionScope
    }

    fun stop() {
        // Clearing the field before cancelling makes a second stop call return early.
        val currentScope = scope
        if (currentScope != null) {
            scope = null
        } else {
            return
        }

        // Errors from cancel are logged, not rethrown, so onLogout still completes.
        try {
            currentScope.cancel()
        } catch (e: Throwable) {
            log.error(e.message, e)
        }
    }
}
