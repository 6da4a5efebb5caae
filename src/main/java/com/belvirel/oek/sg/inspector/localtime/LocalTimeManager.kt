/*
 * Warns the user when the device clock or time zone disagrees with the server and can block login
 * or force logout. As an OkHttp interceptor it reads the server's Date response header, at most
 * once a minute, into shared state that checkLocalTime compares with the device clock and a fixed
 * +03:00 offset. onLogin runs the check and aborts login on a mismatch, intercept repeats it after
 * each dated response while logged in, and onLogout clears the stored server time.
 */
package com.belvirel.oek.sg.inspector.localtime

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.belvirel.oek.sg.inspector.R

import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginException
import group.infotech.mp.login.LoginManager
import group.infotech.mp.login.LoginStep
import group.infotech.mp.login.LogoutStep

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response

import org.slf4j.LoggerFactory

class LocalTimeManager @Inject constructor(
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val activityBackgroundManager: ActivityBackgroundManager,
    private val loginManager: Provider<LoginManager>,
) : LoginStep, LogoutStep, Interceptor {
    private val log = LoggerFactory.getLogger(LocalTimeManager::class.java)

    /**
     * Returns a user-facing error message, or null when nothing is wrong; the checks run in order
     * and the first failure wins.
     */
    fun checkLocalTime(): String? {
        // The -1 default means a missing setting is not treated as disabled; only an explicit 0
        // yields the message.
        if (Settings.Global.getInt(
                ctx.contentResolver,
                Settings.Global.AUTO_TIME,
                -1
            ) == 0
        ) {
            return ctx.getString(R.string.local_time_must_auto_message)
        }
        fun offset(now: ZonedDateTime): String? {
            // The expected offset is fixed at UTC+3, whatever the server actually reports.
            val serverOffset = ZoneOffset.ofHours(3)
            return if (serverOffset != now.offset) {
                ctx.getString(
                    R.string.local_zone_invalid_message,
                    now.offset.normalized()
                        .getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    serverOffset.normalized()
                        .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                )
            } else null
        }

        // Until a Date header has been parsed the drift and zone checks are skipped, so only the
        // auto-time check can fail.
        lastServerDateTime?.apply {
            val now = ZonedDateTime.now()
            // Example: device 12:00 and server 12:15 give 15, which exceeds 10 and returns the
            // drift message with that count.
            val delta = abs(ChronoUnit.MINUTES.between(now, this))
            if (delta > 10) {
                return ctx.getString(R.string.local_time_invalid_message, delta)
            }
            //проверим и зону тоже
            offset(now)?.let { return it }
        }
        return null
    }

    fun showDialog(message: String, onOK: () -> Unit) {
        // With no foreground activity no dialog appears and onOK is never called.
        val activity = activityBackgroundManager.currentForegroundActivity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.local_time_invalid_title)
            .setMessage(message)
            .setPositiveButton("Настроить") { _, _ ->
                runCatching {
                    // runCatching keeps a missing settings screen from crashing the app.
                    activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }
            }
            .setOnDismissListener {
                // Runs on any dismissal, whether by the button or by cancelling, so the callback
                // fires either way.
                onOK()
            }
            .setCancelable(true)
            .show()
    }

    override suspend fun onLogin(loginContext: LoginContext) {
        val err = checkLocalTime()
        if (err != null) {
            // The dialog is posted to the main thread while the login coroutine fails immediately
            // through the exception.
            scope.launch(Dispatchers.Main) {
                showDialog(err){}
            }
            throw LoginException(err)
        }
    }

    override fun onLogout() {
        // Resetting to zero makes the very next dated response refresh the stored server time.
        lastServerTimeTakenAt = 0
        lastServerDateTime = null
    }

    private var lastServerTimeTakenAt: Long = 0L
    private var lastServerDateTime: ZonedDateTime? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val resp = chain.proceed(req)
        // Both fields are written from OkHttp threads and read elsewhere without synchronisation.
        resp.header("Date")?.apply {
            // refresh the server time at most once a minute
            if (System.currentTimeMillis().milliseconds - lastServerTimeTakenAt.milliseconds > 1.minutes) {
                runCatching {
                    // A malformed header is logged and leaves the previous values untouched.
                    lastServerDateTime = ZonedDateTime.parse(
                        this,
                        DateTimeFormatter.RFC_1123_DATE_TIME
                    )
                    lastServerTimeTakenAt = System.currentTimeMillis()
                }.onFailure {
                    log.error(it.message, it)
                }
            }
        }
        // Runs after every dated response while logged in, not only when the time was refreshed,
        // so repeated responses can each queue a dialog.
        if (resp.header("Date") != null && loginManager.get().loggedIn.value) {
                checkLocalTime()?.apply {
                    scope.launch(Dispatchers.Main) {
                        // The one-second wait happens on the main dispatcher before the dialog is
                        // shown.
                        delay(1000)
                        showDialog(this@apply) {
                            // Dismissing this dialog always logs the user out.
                            loginManager.get().logout()
                        }
                    }
                }
        }
        return resp
    }

}
