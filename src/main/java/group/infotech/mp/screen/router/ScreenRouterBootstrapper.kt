package group.infotech.mp.screen.router

/** The factory's name for the router's bootstrap steps, [ScreenRouter.Bootstraper]. */
typealias ScreenRouterBootstrapper = ScreenRouter.Bootstraper

/** The factory's name for what the router tells of each navigation: the activity's navigation interceptors. */
typealias ScreenRouterCallbacks = Set<@JvmSuppressWildcards ScreenRouterNavigationInterceptor>
