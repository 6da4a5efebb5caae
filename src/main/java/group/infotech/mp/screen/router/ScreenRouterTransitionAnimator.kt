/*
 * Picks and plays the screen router's view transitions. The getters return pairs of anim resource
 * ids. animate loads an id through a per-instance cache, then starts the animation on a view with
 * an end callback.
 */
package group.infotech.mp.screen.router

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import group.infotech.mp.screen.R

class ScreenRouterTransitionAnimator(
  private val act: Activity,
) {
  private val cache = SparseArray<Animation>()

  fun getTransitionAnimation(
    addRightToLeft: Boolean,
    addBottomToTop: Boolean,
    parentRemoved: Boolean,
  ): Pair<Int, Int> {
    // addRightToLeft matters only when parentRemoved is true, and addBottomToTop only when it is
    // false; for example, parentRemoved=false with addBottomToTop=true gives fade_out to
    // slide_in_down.
    return when {
      parentRemoved && addRightToLeft -> R.anim.slide_out_down to R.anim.fade_in
      parentRemoved -> R.anim.slide_out_right to R.anim.slide_in_left
      !parentRemoved && addBottomToTop -> R.anim.fade_out to R.anim.slide_in_down
      !parentRemoved -> R.anim.slide_out_left to R.anim.slide_in_right
      else -> throw IllegalStateException()
    }
  }

  fun getSiblingAnimation(): Pair<Int, Int> {
    return R.anim.slide_out_sibling to R.anim.slide_in_sibling
  }

  fun getAnim(id: Int): Animation {
    return cache.get(id) ?: run {
      AnimationUtils.loadAnimation(act, id).also { cache.put(id, it) }
    }
  }

  fun animate(
    view: View, id: Int,
    onEnd: () -> Unit = {},
  ) {
    // The listener is set on the cached, shared Animation, so it replaces any listener left by an
    // earlier animate call with the same id.
    getAnim(id).apply {
      setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(anim: Animation?) {}
        override fun onAnimationRepeat(anim: Animation?) {}
        override fun onAnimationEnd(anim: Animation?) {
          onEnd()
        }
      })
    }
      .let { view.startAnimation(it) }
  }
}
