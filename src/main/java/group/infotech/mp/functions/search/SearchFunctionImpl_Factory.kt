/*
 * Builds SearchFunctionImpl instances for the dependency injection framework. It keeps one
 * Provider per constructor dependency, and each get call pulls a value from every provider and
 * passes them to the constructor in order.
 */
package group.infotech.mp.functions.search

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.function.execution.FunctionExecutionContextChanger
import group.infotech.mp.config.query.QueryManager

class SearchFunctionImpl_Factory(
    private val functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
    private val searchScreenManager: Provider<SearchScreenManager>,
    private val act: Provider<Activity>,
    private val queryManager: Provider<QueryManager>,
    private val contextProvider: Provider<FunctionImplContext>
) : Factory<SearchFunctionImpl> {
  /**
   * Values are fetched from the providers on every call, so whether instances are shared depends
   * on the providers' scopes.
   */
  override fun `get`(): SearchFunctionImpl = newInstance(functionExecutionContextChanger.get(),
      searchScreenManager.get(), act.get(), queryManager.get(), contextProvider.get())

  companion object {
    // Wraps the five providers in a new factory without calling any of them.
    @JvmStatic
    fun create(functionExecutionContextChanger: Provider<FunctionExecutionContextChanger>,
        searchScreenManager: Provider<SearchScreenManager>, act: Provider<Activity>,
        queryManager: Provider<QueryManager>, contextProvider: Provider<FunctionImplContext>):
        SearchFunctionImpl_Factory = SearchFunctionImpl_Factory(functionExecutionContextChanger,
        searchScreenManager, act, queryManager, contextProvider)

    // Calls the constructor directly with already resolved dependencies, in the constructor's
    // parameter order.
    @JvmStatic
    fun newInstance(functionExecutionContextChanger: FunctionExecutionContextChanger,
        searchScreenManager: SearchScreenManager, act: Activity, queryManager: QueryManager,
        context: FunctionImplContext): SearchFunctionImpl =
        SearchFunctionImpl(functionExecutionContextChanger, searchScreenManager, act, queryManager,
        context)
  }
}
