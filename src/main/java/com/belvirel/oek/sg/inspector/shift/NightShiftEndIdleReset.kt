/*
 * Binds the shared idle reset to the night shift end calculation, with the background manager
 * injected.
 */
package com.belvirel.oek.sg.inspector.shift

import group.infotech.android.activity.ActivityBackgroundManager
import javax.inject.Inject

internal class NightShiftEndIdleReset @Inject constructor(manager: ActivityBackgroundManager) :
    ShiftEndIdleReset(ShiftEndStateResetKt::currentNightShiftEnd, manager)
