/*
 * Checks navigation to a first inspector screen, one with no previous screen. It looks up that
 * shift's end by shiftId. If the end differs from the current day or night shift end, it resets
 * the router to the Shift screen. Any failure is logged, so onNavigation does not throw.
 */
package com.belvirel.oek.sg.inspector.shift

import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.android.sqlite.datarow.DataRowExtensionsKt
import group.infotech.android.sqlite.preparedstatement.query
import group.infotech.mp.config.screen.Screens
import group.infotech.mp.context.getValue
import group.infotech.mp.screen.container.ScreenContainer
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.screen.router.ScreenRouterNavigationInterceptor
import group.infotech.mp.screen.router.resetTo

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Inject
import javax.inject.Provider

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ShiftEndNavigationReset @Inject constructor(
    private val router: Provider<ScreenRouter>,
    private val db: SQLiteSimpleDatabase
) : ScreenRouterNavigationInterceptor {
    private val log: Logger = LoggerFactory.getLogger(ShiftEndNavigationReset::class.java)

    override fun onNavigation(fromScreen: ScreenContainer?, toScreen: ScreenContainer) {
        try {
            // Only a first screen with nothing to come from is checked. Other transitions and
            // non-Screens containers pass untouched.
            if(fromScreen != null || toScreen !is Screens) return
            if(!toScreen::class.java.name.startsWith("com.belvirel.oek.sg.inspector")) return
            // Both values are read by delegation from the screen's input. A missing shiftId ends
            // the check.
            val shiftId: Long? by toScreen.input
            val shiftType: String? by toScreen.input
            shiftId ?: return
            val now = LocalDateTime.now()
            // assignedDateTo holds epoch milliseconds, which are converted to local time in the
            // system zone. A missing row or a null value skips the reset.
            val shiftEnd = db
                .query("select assignedDateTo from issues where id = ?", arrayOf(shiftId))
                .firstOrNull()
                ?.let { DataRowExtensionsKt.single(it) as Long? }
                ?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
                ?: return
            // && binds tighter than ||, so each shift type is compared only with its own current
            // end. Any other or null shiftType never resets.
            if(shiftType == "night" && shiftEnd != ShiftEndStateResetKt.currentNightShiftEnd(now)
                || shiftType == "day" && shiftEnd != ShiftEndStateResetKt.currentDayShiftEnd(now)) {
                router.get().resetTo("Shift", mapOf("shiftType" to shiftType))
            }
        } catch (error: Throwable) {
            log.error("Failed shift state reset", error)
        }
    }
}
