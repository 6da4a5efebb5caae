/*
 * Waits until five seconds after the shift end that getShiftEnd gives for the current time. It
 * then recreates whatever activity is in the foreground, on the main thread, so the UI is rebuilt
 * after the shift.
 */
package com.belvirel.oek.sg.inspector.shift

import group.infotech.android.activity.ActivityBackgroundManager
import group.infotech.mp.login.LoginSession

import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.Temporal

import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class ShiftEndIdleReset(
    private val getShiftEnd: (now: LocalDateTime) -> Temporal,
    private val activityBackgroundManager: ActivityBackgroundManager,
) : LoginSession {
    override suspend fun start() {
        // reset when the current shift ends, 5 seconds after its end
        val now = LocalDateTime.now()
        // The seconds and nanosecond parts are joined into a Kotlin duration. For example,
        // 17:59:30 to an 18:00 end gives 30s, then 35s. A past end gives a negative value, which
        // delay does not wait on.
        val remainingTime = (Duration.between(now, getShiftEnd(now)).run {
            seconds.seconds + nano.nanoseconds
        } + 5.seconds)

        delay(remainingTime)

        withContext(Dispatchers.Main) {
            // If no activity is in the foreground, nothing is recreated.
            activityBackgroundManager.currentForegroundActivity?.recreate()
        }
    }
}
