/*
 * Sends the UI to LoginScreen after logout and when the router starts up, acting as both a
 * LogoutStep and a ScreenRouter.Bootstraper. Both paths reach the router through the foreground
 * activity's system service lookup for Component. At startup it also logs out when the
 * authentication has expired.
 */
package group.infotech.mp.login.ui

import android.annotation.SuppressLint
import android.app.Activity
import dagger.Lazy
import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.mp.auth.AuthManager
import group.infotech.mp.login.LoginManager
import group.infotech.mp.login.LogoutStep
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.screen.router.resetTo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class UiLogoutStep @Inject constructor(
    private val scope: CoroutineScope,
    private val activityInfo: ActivityBackgroundManager,
    private val authManager: AuthManager,
    private val _loginManager: Lazy<LoginManager>
) : LogoutStep, ScreenRouter.Bootstraper {

    private val loginManager: LoginManager
        get() = _loginManager.get()

    /**
     * Does nothing when there is no foreground activity, when that activity exposes no Component,
     * or when LoginScreen is already shown. Otherwise it resets to LoginScreen on the immediate
     * main dispatcher.
     */
    override fun onLogout() {

        activityInfo.getCurrentForegroundActivity()
            ?.getSystemService(Component::class.java)
            ?.router()
            ?.let { router ->
                if (router.currentScreenCode() != "LoginScreen") {
                    scope.launch(Dispatchers.Main.immediate) {
                        router.resetTo("LoginScreen")
                    }
                }
            }
    }

    @SuppressLint("WrongConstant")
    override suspend fun bootstrapRouter(): Boolean {

        val foregroundActivity =
            activityInfo.currentForegroundActivityAsync() as Activity

        val router =
            foregroundActivity
                .getSystemService(Component::class.java)!!
                .router()

        // True when the router already shows LoginScreen, in which case no reset is needed.
        val gotoLoginScreenNeeded = router.currentScreenCode() == "LoginScreen"
        val loggedIn = loginManager.loggedIn.value
        val isAuthenticated = authManager.isAuthenticated()
        // Lazy, so isAuthenticationExpired is only queried when isAuthenticated is true, through
        // the short-circuit below.
        val isTokenExpired by lazy(LazyThreadSafetyMode.NONE, authManager::isAuthenticationExpired)
        // Returns true after resetting to LoginScreen or after logging out an expired session;
        // being logged in, authenticated and unexpired gives false.
        return if (!loggedIn && !gotoLoginScreenNeeded)
            router.resetTo("LoginScreen").let { true }
        else if (isAuthenticated && isTokenExpired) {
            loginManager.logout()
            true
        } else false
    }

    interface Component {

        fun router(): ScreenRouter
    }
}
