/*
 * Dagger factory that builds Drawer instances from providers of their dependencies. create only
 * stores the providers, and get resolves them and calls newInstance, which invokes the Drawer
 * constructor directly. Most dependencies are resolved on every get. The drawer item provider set
 * stays a Provider, and the router and login manager are wrapped as Lazy, so Drawer resolves those
 * three only when it asks for them.
 */
package group.infotech.mp.screen.router.drawer

import android.app.Activity

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.router.RouterNavigationContainerProvider
import group.infotech.mp.screen.router.ScreenRouter
import group.infotech.mp.stand.StandBaseUrlManager
import group.infotech.mp.ui.UiErrorReporter
import group.infotech.mp.user.UserManager

import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a provider, and none is resolved when the factory itself is constructed.
 */
class Drawer_Factory(
    private val activityScope: Provider<CoroutineScope>,
    private val act: Provider<Activity>,
    private val drawerItemProviders: Provider<Set<@JvmSuppressWildcards DrawerItemProvider>>,
    private val uiErrorReporter: Provider<UiErrorReporter>,
    private val _router: Provider<ScreenRouter>,
    private val _loginManager: Provider<LoginManager>,
    private val userManager: Provider<UserManager>,
    private val standBaseUrlManager: Provider<StandBaseUrlManager>,
    private val logoutSignal: Provider<Drawer.LogoutSignal>,
    private val routerNavigationContainerProvider: Provider<RouterNavigationContainerProvider>,
) : Factory<Drawer> {
    /**
     * Each call builds a new Drawer, and no instance is cached here. DoubleCheck.lazy defers the
     * router and login manager until their first use, and later gets of that Lazy return the same
     * instance.
     */
    override fun get(): Drawer = newInstance(
        activityScope.get(),
        act.get(),
        drawerItemProviders,
        uiErrorReporter.get(),
        DoubleCheck.lazy(_router),
        DoubleCheck.lazy(_loginManager),
        userManager.get(),
        standBaseUrlManager.get(),
        logoutSignal.get(),
        routerNavigationContainerProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            activityScope: Provider<CoroutineScope>,
            act: Provider<Activity>,
            drawerItemProviders: Provider<Set<@JvmSuppressWildcards DrawerItemProvider>>,
            uiErrorReporter: Provider<UiErrorReporter>,
            _router: Provider<ScreenRouter>,
            _loginManager: Provider<LoginManager>,
            userManager: Provider<UserManager>,
            standBaseUrlManager: Provider<StandBaseUrlManager>,
            logoutSignal: Provider<Drawer.LogoutSignal>,
            routerNavigationContainerProvider: Provider<RouterNavigationContainerProvider>,
        ): Drawer_Factory {
            return Drawer_Factory(
                activityScope,
                act,
                drawerItemProviders,
                uiErrorReporter,
                _router,
                _loginManager,
                userManager,
                standBaseUrlManager,
                logoutSignal,
                routerNavigationContainerProvider
            )
        }

        // Takes resolved values, except the item provider set, which Drawer receives as a Provider
        // and can query again itself.
        fun newInstance(
            activityScope: CoroutineScope,
            act: Activity,
            drawerItemProviders: Provider<Set<@JvmSuppressWildcards DrawerItemProvider>>,
            uiErrorReporter: UiErrorReporter,
            _router: Lazy<ScreenRouter>,
            _loginManager: Lazy<LoginManager>,
            userManager: UserManager,
            standBaseUrlManager: StandBaseUrlManager,
            logoutSignal: Drawer.LogoutSignal,
            routerNavigationContainerProvider: RouterNavigationContainerProvider,
        ): Drawer {
            return Drawer(
                activityScope,
                act,
                drawerItemProviders,
                uiErrorReporter,
                _router,
                _loginManager,
                userManager,
                standBaseUrlManager,
                logoutSignal,
                routerNavigationContainerProvider
            )
        }
    }
}
