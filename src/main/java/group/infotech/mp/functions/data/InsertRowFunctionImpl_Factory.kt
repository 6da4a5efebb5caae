/*
 * Supplies InsertRowFunctionImpl instances to the dependency graph. create wraps the repository
 * and function-context providers, and each get resolves both and constructs a new instance.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository

class InsertRowFunctionImpl_Factory(
    private val repository: Provider<TableRowRepository>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<InsertRowFunctionImpl> {

    override fun get(): InsertRowFunctionImpl {
        return newInstance(repository.get(), contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<TableRowRepository>,
            contextProvider: Provider<FunctionImplContext>,
        ): InsertRowFunctionImpl_Factory {
            return InsertRowFunctionImpl_Factory(repository, contextProvider)
        }

        /**
         * Takes already-resolved dependencies; get delegates to it after resolving its providers.
         */
        fun newInstance(repository: TableRowRepository, context: FunctionImplContext): InsertRowFunctionImpl {
            return InsertRowFunctionImpl(repository, context)
        }
    }
}
