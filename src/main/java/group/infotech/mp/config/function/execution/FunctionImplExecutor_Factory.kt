/*
 * Builds FunctionImplExecutor instances for Dagger. The five dependencies are kept as unresolved
 * Providers until get() is called. get() then resolves them in constructor order and passes them
 * to newInstance, which calls the constructor directly. create wraps a set of providers into a
 * factory, and newInstance lets callers that already hold resolved dependencies skip the providers
 * entirely.
 */
package group.infotech.mp.config.function.execution

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.creation.SingletonFunctionCreationComponent
import group.infotech.mp.context.MpContext
import group.infotech.mp.db.MpDatabase
import group.infotech.mp.debug.DbStateChangeDebugger

class FunctionImplExecutor_Factory(
  private val globalContext: Provider<MpContext>,
  private val singletonComponent: Provider<SingletonFunctionCreationComponent.Factory>,
  private val dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
  private val exceptionsHandler: Provider<ExceptionsHandler>,
  private val db: Provider<MpDatabase>,
) : Factory<FunctionImplExecutor> {
  /**
   * Every call resolves each provider again and returns a new executor. Whether executors share a
   * database or context therefore depends on how those providers are scoped, not on this factory.
   */
  override fun get(): FunctionImplExecutor {
    return newInstance(
      globalContext.get(),
      singletonComponent.get(),
      dbStateChangeDebugger.get(),
      exceptionsHandler.get(),
      db.get(),
    )
  }

  companion object {
    @JvmStatic
    fun create(
      globalContext: Provider<MpContext>,
      singletonComponent: Provider<SingletonFunctionCreationComponent.Factory>,
      dbStateChangeDebugger: Provider<DbStateChangeDebugger>,
      exceptionsHandler: Provider<ExceptionsHandler>,
      db: Provider<MpDatabase>,
    ): FunctionImplExecutor_Factory =
        FunctionImplExecutor_Factory(globalContext, singletonComponent, dbStateChangeDebugger,
        exceptionsHandler, db)

    fun newInstance(
      globalContext: MpContext,
      singletonComponent: SingletonFunctionCreationComponent.Factory,
      dbStateChangeDebugger: DbStateChangeDebugger,
      exceptionsHandler: ExceptionsHandler,
      db: MpDatabase,
    ): FunctionImplExecutor = FunctionImplExecutor(globalContext, singletonComponent,
        dbStateChangeDebugger, exceptionsHandler, db)
  }
}
