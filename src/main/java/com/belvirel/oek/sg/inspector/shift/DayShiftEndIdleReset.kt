/*
 * Binds the shared idle reset to the day shift end calculation, with the background manager
 * injected.
 */
package com.belvirel.oek.sg.inspector.shift

import group.infotech.android.activity.ActivityBackgroundManager
import javax.inject.Inject

internal class DayShiftEndIdleReset @Inject constructor(manager: ActivityBackgroundManager) :
    ShiftEndIdleReset(ShiftEndStateResetKt::currentDayShiftEnd, manager)
