/*
 * Supplies ScreenRouterTransitionAnimator to Dagger. create() stores the Activity provider, and
 * each get() resolves it and builds a new animator through newInstance, so every animator gets its
 * own animation cache.
 */
package group.infotech.mp.screen.router

import android.app.Activity

import dagger.internal.Factory
import dagger.internal.Provider

public class ScreenRouterTransitionAnimator_Factory private constructor(
  private val act: Provider<Activity>,
) : Factory<ScreenRouterTransitionAnimator> {

  override fun get(): ScreenRouterTransitionAnimator {
    return newInstance(act.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      act: Provider<Activity>,
    ): ScreenRouterTransitionAnimator_Factory {
      return ScreenRouterTransitionAnimator_Factory(act)
    }

    public fun newInstance(act: Activity): ScreenRouterTransitionAnimator {
      return ScreenRouterTransitionAnimator(act)
    }
  }
}
