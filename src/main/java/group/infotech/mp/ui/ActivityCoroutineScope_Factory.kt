/*
 * Dagger factory that builds a new ActivityCoroutineScope on every get(), reading the parent scope
 * and dependencies from their providers at that moment.
 */
package group.infotech.mp.ui

import dagger.internal.Factory
import dagger.internal.Provider

import kotlinx.coroutines.CoroutineScope

class ActivityCoroutineScope_Factory(val appScope: Provider<CoroutineScope>, val d: Provider<UiCoroutineScope.Dependencies>) : Factory<ActivityCoroutineScope> {
  companion object {
    @JvmStatic
    fun create(appScope: Provider<CoroutineScope>, d: Provider<UiCoroutineScope.Dependencies>): ActivityCoroutineScope_Factory = ActivityCoroutineScope_Factory(appScope, d)

    fun newInstance(scope: CoroutineScope, dependencies: UiCoroutineScope.Dependencies): ActivityCoroutineScope = ActivityCoroutineScope(scope, dependencies)
  }

  /**
   * Nothing is cached here, so two calls give two scopes, each with its own job.
   */
  override fun get(): ActivityCoroutineScope = newInstance(appScope.get(), d.get())
}
