/*
 * Supplies ScreenFunctionImplExecutor to Dagger from eight providers: the screen, its state
 * manager, the global context, the database, the debugger, the screen exceptions handler and both
 * function-creation component factories. get() resolves all eight and hands them to newInstance in
 * constructor order. create builds the factory from providers, and newInstance builds the executor
 * from values that are already resolved.
 */
package group.infotech.mp.config.function.execution

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.creation.ScreenFunctionCreationComponent
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger
import group.infotech.mp.screen.Screen
import group.infotech.mp.screen.ScreenStateManager

/**
 * The exceptions handler is typed as ScreenExceptionsHandler rather than the ExceptionsHandler
 * used by the FunctionImplExecutor factory, so only the screen handler can be supplied here.
 */
class ScreenFunctionImplExecutor_Factory(
  private val screen: Provider<Screen>,
  private val globalContext: Provider<MpContext>,
  private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
  private val screenStateManager: Provider<ScreenStateManager>,
  private val singletonComponent: Provider<SingletonFunctionCreationComponent.Factory>,
  private val screenComponent: Provider<ScreenFunctionCreationComponent.Factory>,
  private val exceptionsHandler: Provider<ScreenExceptionsHandler>,
  private val db: Provider<MpDatabase>,
) : Factory<ScreenFunctionImplExecutor> {
  /**
   * Providers are resolved in field order. Each call yields a new executor, while whether the
   * resolved dependencies are shared depends on how the providers are scoped.
   */
  override fun get(): ScreenFunctionImplExecutor {
    return newInstance(
      screen.get(),
      globalContext.get(),
      dbStateChangeDebugger.get(),
      screenStateManager.get(),
      singletonComponent.get(),
      screenComponent.get(),
      exceptionsHandler.get(),
      db.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
      screen: Provider<Screen>,
      globalContext: Provider<MpContext>,
      dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
      screenStateManager: Provider<ScreenStateManager>,
      singletonComponent: Provider<SingletonFunctionCreationComponent.Factory>,
      screenComponent: Provider<ScreenFunctionCreationComponent.Factory>,
      exceptionsHandler: Provider<ScreenExceptionsHandler>,
      db: Provider<MpDatabase>,
    ): ScreenFunctionImplExecutor_Factory = ScreenFunctionImplExecutor_Factory(screen,
        globalContext, dbStateChangeDebugger, screenStateManager, singletonComponent,
        screenComponent, exceptionsHandler, db)

    /**
     * The names singletonComponent and screenComponent differ from the constructor's parameter
     * names, but the values are passed by position in the constructor's order.
     */
    fun newInstance(
      screen: Screen,
      globalContext: MpContext,
      dbStateChangeDebugger: DbStateChangeDebugger,
      screenStateManager: ScreenStateManager,
      singletonComponent: SingletonFunctionCreationComponent.Factory,
      screenComponent: ScreenFunctionCreationComponent.Factory,
      exceptionsHandler: ScreenExceptionsHandler,
      db: MpDatabase,
    ): ScreenFunctionImplExecutor = ScreenFunctionImplExecutor(screen, globalContext,
        dbStateChangeDebugger, screenStateManager, singletonComponent, screenComponent,
        exceptionsHandler, db)
  }
}
