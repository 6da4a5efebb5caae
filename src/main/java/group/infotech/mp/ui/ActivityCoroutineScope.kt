/*
 * Ties a UI coroutine scope to an Android lifecycle: once observing, it cancels its job and child
 * coroutines when the owner is destroyed.
 */
package group.infotech.mp.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ActivityCoroutineScope(
  scope: CoroutineScope,
  dependencies: UiCoroutineScope.Dependencies,
) : UiCoroutineScope(dependencies, scope), DefaultLifecycleObserver {
  override fun onDestroy(owner: LifecycleOwner) {
    cancel()
  }
}
