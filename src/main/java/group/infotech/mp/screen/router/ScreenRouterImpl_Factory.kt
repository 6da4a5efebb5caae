/*
 * Builds ScreenRouterImpl for Dagger from sixteen providers. create() only stores them. Each get()
 * resolves the providers in constructor order and hands the values to newInstance, which calls the
 * ScreenRouterImpl constructor directly. The callbacks dependency is passed as a Lazy rather than
 * resolved up front. The bootstrapper map keeps its values as providers, so get() itself creates
 * no bootstrapper.
 */
package group.infotech.mp.screen.router

import android.app.Activity

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Provider

import group.infotech.android.sqlite.SQLiteSimpleDatabase
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.dialog.DialogManager
import group.infotech.mp.login.LoginManager
import group.infotech.mp.screen.ScreenRepository
import group.infotech.mp.screen.ScreenStateRepository
import group.infotech.mp.screen.compose.ComposeScreenExceptionHandler
import group.infotech.mp.screen.container.ScreenContainerManager
import group.infotech.mp.ui.UiCoroutineScope

/**
 * Holds one provider per ScreenRouterImpl constructor parameter, in the same order; the
 * constructor is private, so instances come only from create().
 */
public class ScreenRouterImpl_Factory private constructor(
  private val act: Provider<Activity>,

  private val db: Provider<SQLiteSimpleDatabase>,

  private val routerBootstrappers: Provider<Map<Int, Provider<ScreenRouterBootstrapper>>>,

  private val activityScope: Provider<UiCoroutineScope>,

  private val dialogManager: Provider<DialogManager>,

  private val screenRepository: Provider<ScreenRepository>,

  private val screenContainerManager: Provider<ScreenContainerManager>,

  private val screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,

  private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,

  private val callbacks: Provider<ScreenRouterCallbacks>,

  private val routerNavigationContainerProvider: Provider<RouterNavigationContainerProvider>,

  private val rootView: Provider<RootViewManager>,

  private val composeExceptionHandler: Provider<ComposeScreenExceptionHandler>,

  private val routerTransitionAnimator: Provider<ScreenRouterTransitionAnimator>,

  private val loginManager: Provider<LoginManager>,

  private val _currentScreen: Provider<ScreenRouterImpl.CurrentScreen>,
) : Factory<ScreenRouterImpl> {

  /**
   * Creates a new ScreenRouterImpl on every call; this factory keeps no instance between calls.
   */
  override fun get(): ScreenRouterImpl {
    // DoubleCheck.lazy wraps the callbacks provider, so ScreenRouterCallbacks is fetched only when
    // the router first calls get() on the Lazy, and that same instance is returned afterwards.
    // This lets construction go ahead without resolving callbacks. Every other provider is
    // resolved here, before the constructor runs.
    return newInstance(act.get(), db.get(), routerBootstrappers.get(), activityScope.get(), dialogManager.get(), screenRepository.get(), screenContainerManager.get(), screenStateRepositoryFactory.get(), dbStateChangeDebugger.get(), DoubleCheck.lazy(callbacks), routerNavigationContainerProvider.get(), rootView.get(), composeExceptionHandler.get(), routerTransitionAnimator.get(), loginManager.get(), _currentScreen.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
      act: Provider<Activity>,
      db: Provider<SQLiteSimpleDatabase>,
      routerBootstrappers: Provider<Map<Int, Provider<ScreenRouterBootstrapper>>>,
      activityScope: Provider<UiCoroutineScope>,
      dialogManager: Provider<DialogManager>,
      screenRepository: Provider<ScreenRepository>,
      screenContainerManager: Provider<ScreenContainerManager>,
      screenStateRepositoryFactory: Provider<ScreenStateRepository.Factory>,
      dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
      callbacks: Provider<ScreenRouterCallbacks>,
      routerNavigationContainerProvider: Provider<RouterNavigationContainerProvider>,
      rootView: Provider<RootViewManager>,
      composeExceptionHandler: Provider<ComposeScreenExceptionHandler>,
      routerTransitionAnimator: Provider<ScreenRouterTransitionAnimator>,
      loginManager: Provider<LoginManager>,
      _currentScreen: Provider<ScreenRouterImpl.CurrentScreen>,
    ): ScreenRouterImpl_Factory {
      // Only stores the providers; no dependency is resolved until get() is called.
      return ScreenRouterImpl_Factory(act, db, routerBootstrappers, activityScope, dialogManager, screenRepository, screenContainerManager, screenStateRepositoryFactory, dbStateChangeDebugger, callbacks, routerNavigationContainerProvider, rootView, composeExceptionHandler, routerTransitionAnimator, loginManager, _currentScreen)
    }

    /**
     * Construction path that takes already-resolved values. Callers must pass callbacks as a Lazy
     * and bootstrappers as a map from Int keys to providers, so each bootstrapper is created only
     * when its provider is called.
     */
    public fun newInstance(
      act: Activity,
      db: SQLiteSimpleDatabase,
      routerBootstrappers: Map<Int, Provider<ScreenRouterBootstrapper>>,
      activityScope: UiCoroutineScope,
      dialogManager: DialogManager,
      screenRepository: ScreenRepository,
      screenContainerManager: ScreenContainerManager,
      screenStateRepositoryFactory: ScreenStateRepository.Factory,
      dbStateChangeDebugger: DbStateChangeDebugger,
      callbacks: Lazy<ScreenRouterCallbacks>,
      routerNavigationContainerProvider: RouterNavigationContainerProvider,
      rootView: RootViewManager,
      composeExceptionHandler: ComposeScreenExceptionHandler,
      routerTransitionAnimator: ScreenRouterTransitionAnimator,
      loginManager: LoginManager,
      _currentScreen: ScreenRouterImpl.CurrentScreen,
    ): ScreenRouterImpl {
      // Passes every argument straight through in constructor order, with no checks or defaults.
      return ScreenRouterImpl(act, db, routerBootstrappers, activityScope, dialogManager, screenRepository, screenContainerManager, screenStateRepositoryFactory, dbStateChangeDebugger, callbacks, routerNavigationContainerProvider, rootView, composeExceptionHandler, routerTransitionAnimator, loginManager, _currentScreen)
    }
  }
}
