/*
 * Builds SearchScreenManager instances from providers of its dependencies. get resolves the
 * activity, orientation lock manager, container provider and animator on each call and builds a
 * new manager from them. The SearchScreen provider is passed through unresolved, because
 * SearchScreen_Factory itself resolves a SearchScreenManager, and the manager only asks for a
 * screen inside setContent. create stores providers and newInstance takes ready dependencies.
 */
package group.infotech.mp.functions.search

import android.app.Activity

import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.activity.ActivityOrientationLockManager
import group.infotech.mp.screen.router.RouterNavigationContainerProvider
import group.infotech.mp.screen.router.ScreenRouterTransitionAnimator

class SearchScreenManager_Factory(

    private val act: Provider<Activity>,

    private val searchScreen: Provider<SearchScreen>,

    private val orientationLockManager: Provider<ActivityOrientationLockManager>,

    private val rootViewManager: Provider<RouterNavigationContainerProvider>,

    private val routerTransitionAnimator: Provider<ScreenRouterTransitionAnimator>,

) : Factory<SearchScreenManager> {

    /**
     * searchScreen stays a provider here, matching the constructor, so no SearchScreen is built
     * while the manager is being constructed.
     */
    override fun get(): SearchScreenManager = newInstance(
        act = act.get(),
        searchScreen = searchScreen,
        orientationLockManager = orientationLockManager.get(),
        rootViewManager = rootViewManager.get(),
        routerTransitionAnimator = routerTransitionAnimator.get()
    )

    companion object {

        // JvmStatic lets Java code call create directly on the class.
        @JvmStatic
        fun create(
            act: Provider<Activity>,
            searchScreen: Provider<SearchScreen>,
            orientationLockManager: Provider<ActivityOrientationLockManager>,
            rootViewManager: Provider<RouterNavigationContainerProvider>,
            routerTransitionAnimator: Provider<ScreenRouterTransitionAnimator>,
        ) = SearchScreenManager_Factory(
            act = act,
            searchScreen = searchScreen,
            orientationLockManager = orientationLockManager,
            rootViewManager = rootViewManager,
            routerTransitionAnimator = routerTransitionAnimator
        )

        // Builds the manager directly from resolved dependencies, bypassing the providers.
        fun newInstance(

            act: Activity,

            searchScreen: Provider<SearchScreen>,

            orientationLockManager: ActivityOrientationLockManager,

            rootViewManager: RouterNavigationContainerProvider,

            routerTransitionAnimator: ScreenRouterTransitionAnimator,

            ) = SearchScreenManager(
            act = act,
            searchScreen = searchScreen,
            orientationLockManager = orientationLockManager,
            rootViewManager = rootViewManager,
            routerTransitionAnimator = routerTransitionAnimator
        )

    }

}
