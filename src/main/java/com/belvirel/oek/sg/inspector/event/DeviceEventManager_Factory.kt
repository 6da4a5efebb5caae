package com.belvirel.oek.sg.inspector.event

import androidx.lifecycle.Lifecycle
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.context.MpContext
import kotlinx.coroutines.CoroutineScope

class DeviceEventManager_Factory(
  private val scope: Provider<CoroutineScope>,
  private val context: Provider<MpContext>,
  private val appLifecycle: Provider<Lifecycle>,
  private val locationService: Provider<Any>,
  private val queryManager: Provider<Any>,
  private val functionManager: Provider<Any>
) : Factory<DeviceEventManager> {

  override fun get(): DeviceEventManager {
    return newInstance(scope.get(), context.get(), appLifecycle, locationService, queryManager, functionManager)
  }

  companion object {
    @JvmStatic
    fun create(
      scope: Provider<CoroutineScope>,
      context: Provider<MpContext>,
      appLifecycle: Provider<Lifecycle>,
      locationService: Provider<Any>,
      queryManager: Provider<Any>,
      functionManager: Provider<Any>
    ): DeviceEventManager_Factory {
      return DeviceEventManager_Factory(scope, context, appLifecycle, locationService, queryManager, functionManager)
    }

    fun newInstance(
      scope: CoroutineScope,
      context: MpContext,
      appLifecycle: Provider<Lifecycle>,
      locationService: Provider<Any>,
      queryManager: Provider<Any>,
      functionManager: Provider<Any>
    ): DeviceEventManager {
      return DeviceEventManager(scope, context, appLifecycle, locationService, queryManager, functionManager)
    }
  }
}
