/*
 * Dagger factory that wraps the error reporter from its provider in a new Dependencies object on
 * every get(), for building UI coroutine scopes.
 */
package group.infotech.mp.ui

import dagger.internal.Factory
import dagger.internal.Provider

class UiCoroutineScope_Dependencies_Factory(val uiErrorReporter: Provider<UiErrorReporter>) : Factory<UiCoroutineScope.Dependencies> {
  companion object {
    @JvmStatic
    fun create(uiErrorReporter: Provider<UiErrorReporter>): UiCoroutineScope_Dependencies_Factory = UiCoroutineScope_Dependencies_Factory(uiErrorReporter)

    fun newInstance(reporter: UiErrorReporter): UiCoroutineScope.Dependencies = UiCoroutineScope.Dependencies(reporter)
  }

  override fun get(): UiCoroutineScope.Dependencies = newInstance(uiErrorReporter.get())
}
