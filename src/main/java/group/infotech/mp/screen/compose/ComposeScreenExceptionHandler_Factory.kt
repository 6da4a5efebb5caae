/*
 * Dagger factory for ComposeScreenExceptionHandler that pulls the Activity and RootViewManager
 * from their providers each time get() runs. newInstance takes ready values for callers that
 * already have them.
 */
package group.infotech.mp.screen.compose

import android.app.Activity

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.screen.router.RootViewManager

class ComposeScreenExceptionHandler_Factory private constructor(
  private val act: Provider<Activity>,
  private val rootViewManager: Provider<RootViewManager>
) : Factory<ComposeScreenExceptionHandler> {
  /**
   * Builds a new handler on every call, so each result has its own deferred and crash state.
   */
  override fun get(): ComposeScreenExceptionHandler = newInstance(act.get(), rootViewManager.get())

  companion object {
    @JvmStatic
    fun create(act: Provider<Activity>, rootViewManager: Provider<RootViewManager>):
        ComposeScreenExceptionHandler_Factory = ComposeScreenExceptionHandler_Factory(act,
        rootViewManager)

    fun newInstance(act: Activity, rootViewManager: RootViewManager):
        ComposeScreenExceptionHandler = ComposeScreenExceptionHandler(act, rootViewManager)
  }
}
