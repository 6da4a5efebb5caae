/*
 * Dagger factory for FunctionExecutorImpl: create stores one Provider per constructor argument,
 * and each get call reads all five Providers and passes their values to newInstance, which calls
 * the constructor. Whether instances are shared depends on those Providers, not on this class.
 */
package group.infotech.mp.config.screen.function

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.activity.ActivityOrientationLockManager
import group.infotech.mp.config.function.execution.ScreenFunctionImplExecutor
import group.infotech.mp.config.screen.Queries
import group.infotech.mp.config.screen.States

import kotlinx.coroutines.CoroutineScope

class FunctionExecutorImpl_Factory(
    private val orientationLockManager: Provider<ActivityOrientationLockManager>,
    private val screenScope: Provider<CoroutineScope>,
    private val executor: Provider<ScreenFunctionImplExecutor>,
    private val queries: Provider<Queries>,
    private val states: Provider<States>,
) : Factory<FunctionExecutorImpl> {
    /**
     * Providers are read in constructor order; if a Provider fails, get fails before any
     * FunctionExecutorImpl is built.
     */
    override fun get(): FunctionExecutorImpl =
        newInstance(orientationLockManager.get(), screenScope.get(), executor.get(), queries.get(), states.get())

    companion object {
        // JvmStatic lets Java callers use create and newInstance as static methods of the factory
        // class without going through Companion.
        @JvmStatic
        fun create(
            orientationLockManager: Provider<ActivityOrientationLockManager>,
            screenScope: Provider<CoroutineScope>,
            executor: Provider<ScreenFunctionImplExecutor>,
            queries: Provider<Queries>,
            states: Provider<States>,
        ): FunctionExecutorImpl_Factory =
            FunctionExecutorImpl_Factory(orientationLockManager, screenScope, executor, queries, states)

        @JvmStatic
        fun newInstance(
            orientationLockManager: ActivityOrientationLockManager,
            screenScope: CoroutineScope,
            executor: ScreenFunctionImplExecutor,
            queries: Queries,
            states: States,
        ): FunctionExecutorImpl = FunctionExecutorImpl(orientationLockManager, screenScope, executor, queries, states)
    }
}
