/*
 * Drives a login screen by running LoginManager.login in the given scope and publishing Initial,
 * Loading or LoggedIn through one StateFlow. Progress reports from the login flow become Loading
 * states. Failures and cancellations go through loginFailed, which logs out and returns to
 * Initial. Outside PROD builds, each attempted username and password pair is stored and merged
 * with the configured users.
 */
package group.infotech.mp.login.ui

import android.net.Uri
import group.infotech.android.activity.OnBackPressedCallback
import group.infotech.android.debugflags.DebugFlags
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException

class LoginViewModel(
    private val scope: CoroutineScope,
    private val loginManager: LoginManager,
    private val loginUiConfiguration: LoginUiConfiguration,
    storage: KeyValueStorage,
) : OnBackPressedCallback {

    private val log = LoggerFactory.getLogger(LoginViewModel::class.java)

    private val state = MutableStateFlow<LoginViewModel.State>(State.Initial())
    private var job: Job? = null

    var cachedCredentials: List<List<String>>? by storage.withKey("login_screen_credentials_cache")

    /**
     * Brings the state in line with LoginManager before returning it, so a login or logout made
     * elsewhere shows up: being logged in forces LoggedIn, and a LoggedIn left over after logout
     * drops back to an error-free Initial.
     */
    fun state(): StateFlow<LoginViewModel.State> {
        if (loginManager.loggedIn.value && state.value != LoginViewModel.State.LoggedIn) {
            state.value = LoginViewModel.State.LoggedIn
        }

        if (!loginManager.loggedIn.value && state.value == LoginViewModel.State.LoggedIn) {
            state.value = LoginViewModel.State.Initial()
        }
        return state
    }

    fun launchLogin(
        username: String,
        password: String,
        lauchAuth: suspend (Uri) -> Uri,
    ) {
        val loginContext = LoginContext(
            context = mapOf(
                "username" to username,
                "password" to password,
            ),
            reportProgress = {
                state.value = LoginViewModel.State.Loading(progress = it)
            },
            launchAuth = {
                lauchAuth.invoke(Uri.parse(it))
                    .toString()
            },
        )

        // credentials are cached only in non-PROD builds
        if (!DebugFlags.PROD) {
            cacheCredentials(username, password)
        }

        // Only the newest job is kept and earlier ones are not cancelled here, so
        // handleOnBackPressed acts on the latest attempt.
        job = scope.launch {
            try {
                state.value = LoginViewModel.State.Loading(progress = "")
                loginManager.login(loginContext)
                state.value = LoginViewModel.State.LoggedIn
            } catch (e: Throwable) {
                loginFailed(e)
            }
        }
    }

    /**
     * A cancellation, such as one from a back press, returns to a plain Initial. Any other error
     * is carried in Initial so the screen can show it, and logout(false) runs in both cases.
     */
    fun loginFailed(e: Throwable) {
        log.debug(e.message, e)

        loginManager.logout(false)

        state.value = when (e) {
            is CancellationException -> {
                LoginViewModel.State.Initial()
            }

            else -> {
                LoginViewModel.State.Initial(loginException = e)
            }
        }
    }

    /**
     * Returns true when no login was launched or the last one already finished. Returns false when
     * a running login was just cancelled.
     */
    override fun handleOnBackPressed(): Boolean {
        val isCompleted = job?.isCompleted
        job?.cancel()
        return isCompleted ?: true
    }

    /**
     * Merges stored pairs with the configured users, keeping the first entry per username, so
     * stored passwords win: stored [["a","1"]] with users {a=2, b=3} gives {a=1, b=3}.
     */
    fun cachedCredentials(): Map<String, String> {
        return ((cachedCredentials ?: emptyList())
            .map { it[0] to (it.getOrNull(1) ?: "") } + @Suppress("UNCHECKED_CAST") (loginUiConfiguration.users as Map<String, String>).toList())
            .distinctBy {
                it.first
            }
            .toMap()
    }

    /**
     * Puts the new pair first and drops older ones with the same username, so logging in as a/new
     * over [["a","old"]] leaves [["a","new"]].
     */
    fun cacheCredentials(username: String, password: String) {
        val credentials = (listOf(listOfNotNull(username, password)) + (cachedCredentials
            ?: emptyList()))
            .distinctBy {
                it[0]
            }

        cachedCredentials = credentials
    }

    sealed class State {
        object LoggedIn : State()
        data class Loading(val progress: String) : State()
        data class Initial(val loginException: Throwable? = null) : State()
    }
}
