/*
 * Dagger factory for ScreenContainerManager. create stores providers for its three dependencies.
 * Each get call resolves them and passes the values to newInstance, which calls the constructor
 * directly.
 */
package group.infotech.mp.screen.container

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.screen.ScreenStateRepository

public class ScreenContainerManager_Factory private constructor(
    private val screenContainerCoroutineScopeFactory: Provider<ScreenContainerCoroutineScope.Factory>,
    private val screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
    private val act: Provider<Activity>,
) : Factory<ScreenContainerManager> {
    /**
     * Builds a new manager on every call; whether its dependencies are shared is up to the
     * providers' own scoping.
     */
    public override fun `get`(): ScreenContainerManager =
        newInstance(
            screenContainerCoroutineScopeFactory.`get`(),
            screenStateRepositoryFactory.`get`(),
            act.`get`(),
        )

    public companion object {
        // @JvmStatic exposes create as a static method to Java callers.
        @JvmStatic
        public fun create(
            screenContainerCoroutineScopeFactory: Provider<ScreenContainerCoroutineScope.Factory>,
            screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
            act: Provider<Activity>,
        ): ScreenContainerManager_Factory = ScreenContainerManager_Factory(
            screenContainerCoroutineScopeFactory,
            screenStateRepositoryFactory,
            act,
        )

        // Builds a manager from values the caller already holds, without providers. The
        // constructor's activity check still runs here, so a non-ScreenContainerActivity throws.
        public fun newInstance(
            screenContainerCoroutineScopeFactory: ScreenContainerCoroutineScope.Factory,
            screenStateRepositoryFactory: ScreenStateRepository.Factory,
            act: Activity,
        ): ScreenContainerManager = ScreenContainerManager(
            screenContainerCoroutineScopeFactory,
            screenStateRepositoryFactory,
            act,
        )
    }
}
