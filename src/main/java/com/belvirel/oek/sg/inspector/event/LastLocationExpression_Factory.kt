/*
 * Builds LastLocationExpression objects for the dependency graph. Each get resolves the manager
 * provider and wraps the result in a new expression, while create only stores the provider.
 */
package com.belvirel.oek.sg.inspector.event

import dagger.internal.Factory
import dagger.internal.Provider

class LastLocationExpression_Factory(
  private val deviceEventManager: Provider<DeviceEventManager>
) : Factory<LastLocationExpression> {

  override fun get(): LastLocationExpression {
    // The manager is resolved on every call, so the expression binds to whatever instance the
    // provider returns.
    return newInstance(deviceEventManager.get())
  }

  companion object {
    @JvmStatic
    fun create(deviceEventManager: Provider<DeviceEventManager>): LastLocationExpression_Factory {
      return LastLocationExpression_Factory(deviceEventManager)
    }

    fun newInstance(deviceEventManager: DeviceEventManager): LastLocationExpression {
      return LastLocationExpression(deviceEventManager)
    }
  }
}
