/*
 * Builds DayShiftEndIdleReset for dependency injection and reads the background manager from a
 * provider on each get call.
 */
package com.belvirel.oek.sg.inspector.shift

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager

internal class DayShiftEndIdleReset_Factory private constructor(
    private val abm: Provider<ActivityBackgroundManager>
) : Factory<DayShiftEndIdleReset> {

  override fun get(): DayShiftEndIdleReset {
    // Each get asks the provider again and calls the constructor, so every call yields a new reset
    // object.
    return newInstance(abm.get())
  }

  companion object {
    @JvmStatic
    fun create(abm: Provider<ActivityBackgroundManager>): DayShiftEndIdleReset_Factory {
      return DayShiftEndIdleReset_Factory(abm)
    }

    fun newInstance(abm: ActivityBackgroundManager): DayShiftEndIdleReset {
      return DayShiftEndIdleReset(abm)
    }
  }
}
