/*
 * Builds DeleteRowFunctionImpl instances for dependency injection. create only wraps the
 * repository and function-context providers. Each get resolves both providers and passes them to
 * newInstance, which calls the constructor directly.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository

class DeleteRowFunctionImpl_Factory(
    private val repository: Provider<TableRowRepository>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<DeleteRowFunctionImpl> {

    override fun get(): DeleteRowFunctionImpl {
        // Providers are resolved here rather than in create, and each call constructs a new
        // DeleteRowFunctionImpl.
        return newInstance(repository.get(), contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<TableRowRepository>,
            contextProvider: Provider<FunctionImplContext>,
        ): DeleteRowFunctionImpl_Factory {
            return DeleteRowFunctionImpl_Factory(repository, contextProvider)
        }

        fun newInstance(repository: TableRowRepository, context: FunctionImplContext): DeleteRowFunctionImpl {
            return DeleteRowFunctionImpl(repository, context)
        }
    }
}
