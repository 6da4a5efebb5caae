/*
 * Creates UpdateRowFunctionImpl objects for injection. On every get it resolves both the
 * TableRowRepository and the FunctionImplContext from their Providers, so each call yields a new
 * implementation bound to whatever those providers return.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository

class UpdateRowFunctionImpl_Factory(
    private val repository: Provider<TableRowRepository>,
    private val context: Provider<FunctionImplContext>,
) : Factory<UpdateRowFunctionImpl> {
    override fun get(): UpdateRowFunctionImpl = newInstance(repository.get(), context.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<TableRowRepository>, context: Provider<FunctionImplContext>): UpdateRowFunctionImpl_Factory =
            UpdateRowFunctionImpl_Factory(repository, context)

        // The argument order matches the UpdateRowFunctionImpl constructor: repository first, then
        // context.
        fun newInstance(repository: TableRowRepository, context: FunctionImplContext): UpdateRowFunctionImpl =
            UpdateRowFunctionImpl(repository, context)
    }
}
