/*
 * Logs the user out after a configurable period without UI interaction. Each interaction updates
 * an in-memory timestamp. While the activity is started, a coroutine loop checks that timestamp.
 * When the loop stops, the timestamp is saved to key-value storage so that bootstrapRouter can
 * check it again the next time the router starts. The timeout, in minutes, can be edited through a
 * text setting.
 */
package com.belvirel.oek.sg.inspector.localtime

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import group.infotech.android.activity.ActivityOnUserInteractionCallback
import group.infotech.android.debugflags.DebugFlags
import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.kv.withKey
import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.settings.Setting
import group.infotech.mp.settings.SettingFactory
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class InspectorInactivityManager @Inject constructor(
    private val loginManager: Provider<LoginManager>,
    private val scope: CoroutineScope,
    private val act: Activity,
    private val kv: KeyValueStorage,
    private val settingFactory: SettingFactory) : Setting, ActivityOnUserInteractionCallback,
    ScreenRouter.Bootstraper {
    /**
     * Stored copy of last. It is written only when the started-state block ends and is cleared on
     * logout, so null means there is nothing to check at startup.
     */
    var lastInspectorUiInteraction by kv.withKey<Long>("last_inspector_ui_interaction")

    /**
     * Timeout in minutes, chosen through settingImpl; null falls back to defaultLogoutTime.
     */
    var logoutSetting by kv.withKey<Long>("last_inspector_ui_interaction_logout_setting")

    private val defaultLogoutTime = 120L // 2 hours

    /**
     * Time of the latest interaction in this process, in epoch milliseconds, starting at
     * construction time.
     */
    private var last = System.currentTimeMillis()

    init {
        scope.launch {
            (act as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
                this.coroutineContext.job.invokeOnCompletion {
                    lastInspectorUiInteraction = last
                }
                while (true) {
                    logoutIfNeeded(last)
                    // The wait is the whole timeout, read again on each pass, so a changed setting
                    // takes effect from the next pass.
                    delay(millisUntilLogout)
                }
            }
        }
    }

    val settingImpl by lazy {
        settingFactory.textSetting(
            null,
            "Логаут при инактивности",
            logoutSetting?.toString(),
            {
                val integer = it?.toLongOrNull() ?: -1
                // Accepts only whole minutes from 1 to 120; null or non-numeric text maps to -1
                // and is rejected.
                integer in 1..120
            },
            {
                logoutSetting = it?.toLongOrNull()
            }
        )
    }

    /**
     * For example, the default of 120 minutes gives 120 × 1000 × 60 = 7,200,000 ms.
     */
    val millisUntilLogout
        get() = (logoutSetting ?: defaultLogoutTime) * 1000 * 60

    override fun onUserInteraction() {
        last = System.currentTimeMillis()
    }

    override suspend fun bootstrapRouter(): Boolean {
        return logoutIfNeeded(lastInspectorUiInteraction)
    }

    /**
     * Returns true only when more than the timeout has passed since l and a logged-in user was
     * logged out; a null timestamp or a logged-out user gives false.
     */
    fun logoutIfNeeded(l: Long?): Boolean {
        if (l == null) return false
        if (System.currentTimeMillis() - l > millisUntilLogout) {
            with (loginManager.get()) {
                if (loggedIn.value) {
                    logout()
                    lastInspectorUiInteraction = null
                    // Resetting last stops the loop from treating the old idle time as expired
                    // again.
                    last = System.currentTimeMillis()
                    return true
                } else {
                    return false
                }
            }
        } else {
            return false
        }
    }

    @Composable
    override fun Content() {
        // The setting is shown in every build type
        if (DebugFlags.PROD || true) {
            settingImpl.Content()
        }
    }
}
