/*
 * A Dagger Factory that builds DialogManagerImpl from an Activity provider and an
 * ActivityOrientationLockManager provider.
 */
package group.infotech.mp.dialog

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.android.activity.ActivityOrientationLockManager

public class DialogManagerImpl_Factory private constructor(
    private val act: Provider<Activity>,
    private val orientationLockManager: Provider<ActivityOrientationLockManager>,
) : Factory<DialogManagerImpl> {
    /**
     * Each get() reads both providers again and builds a new DialogManagerImpl, because the
     * factory holds no instance of its own.
     */
    public override fun `get`(): DialogManagerImpl = newInstance(act.`get`(), orientationLockManager.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            act: Provider<Activity>,
            orientationLockManager: Provider<ActivityOrientationLockManager>,
        ): DialogManagerImpl_Factory = DialogManagerImpl_Factory(act, orientationLockManager)

        // Builds from ready values, with no providers involved.
        public fun newInstance(act: Activity, orientationLockManager: ActivityOrientationLockManager): DialogManagerImpl =
            DialogManagerImpl(act, orientationLockManager)
    }
}
