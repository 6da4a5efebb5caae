/*
 * Builds DeviceEventManager instances for the dependency graph from six providers. create only
 * wraps the providers, and each get call makes a new manager through newInstance. Scope and
 * context are resolved at build time, while the lifecycle, location, query and function providers
 * are handed over unresolved.
 */
package com.belvirel.oek.sg.inspector.event

import androidx.lifecycle.Lifecycle
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.location.LocationService
import group.infotech.mp.config.function.FunctionManager
import group.infotech.mp.config.query.QueryManager
import group.infotech.mp.context.MpContext
import kotlinx.coroutines.CoroutineScope

class DeviceEventManager_Factory(
  private val scope: Provider<CoroutineScope>,
  private val context: Provider<MpContext>,
  private val appLifecycle: Provider<Lifecycle>,
  private val locationService: Provider<LocationService>,
  private val queryManager: Provider<QueryManager>,
  private val functionManager: Provider<FunctionManager>
) : Factory<DeviceEventManager> {

  override fun get(): DeviceEventManager {
    // Only scope and context are fetched here; the other four stay providers, so they are not
    // resolved at construction and the manager decides when to call get on them.
    return newInstance(scope.get(), context.get(), appLifecycle, locationService, queryManager, functionManager)
  }

  companion object {
    @JvmStatic
    fun create(
      scope: Provider<CoroutineScope>,
      context: Provider<MpContext>,
      appLifecycle: Provider<Lifecycle>,
      locationService: Provider<LocationService>,
      queryManager: Provider<QueryManager>,
      functionManager: Provider<FunctionManager>
    ): DeviceEventManager_Factory {
      // No provider is read here, so creating the factory has no side effects on the graph.
      return DeviceEventManager_Factory(scope, context, appLifecycle, locationService, queryManager, functionManager)
    }

    fun newInstance(
      scope: CoroutineScope,
      context: MpContext,
      appLifecycle: Provider<Lifecycle>,
      locationService: Provider<LocationService>,
      queryManager: Provider<QueryManager>,
      functionManager: Provider<FunctionManager>
    ): DeviceEventManager {
      // A fresh manager on every call, so any sharing of one instance must come from the
      // component's scoping.
      return DeviceEventManager(scope, context, appLifecycle, locationService, queryManager, functionManager)
    }
  }
}
