/*
 * Builds NightShiftEndIdleReset for dependency injection and reads the background manager from a
 * provider on each get call.
 */
package com.belvirel.oek.sg.inspector.shift

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityBackgroundManager

internal class NightShiftEndIdleReset_Factory private constructor(
    private val abm: Provider<ActivityBackgroundManager>
) : Factory<NightShiftEndIdleReset> {

  override fun get(): NightShiftEndIdleReset {
    // Each get asks the provider again and calls the constructor, so every call yields a new reset
    // object.
    return newInstance(abm.get())
  }

  companion object {
    @JvmStatic
    fun create(
        abm: Provider<ActivityBackgroundManager>): NightShiftEndIdleReset_Factory {
      return NightShiftEndIdleReset_Factory(abm)
    }

    /**
     * Builds the reset directly from a ready manager without a provider, and get delegates here.
     */
    fun newInstance(abm: ActivityBackgroundManager): NightShiftEndIdleReset {
      return NightShiftEndIdleReset(abm)
    }
  }
}
