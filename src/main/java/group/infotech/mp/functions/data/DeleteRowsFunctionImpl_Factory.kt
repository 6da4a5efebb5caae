/*
 * Builds DeleteRowsFunctionImpl instances for dependency injection. create only stores the
 * repository and function-context providers. Each get resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.function.FunctionImplContext
import group.infotech.mp.config.table.TableRowRepository

class DeleteRowsFunctionImpl_Factory(
    private val repository: Provider<TableRowRepository>,
    private val contextProvider: Provider<FunctionImplContext>,
) : Factory<DeleteRowsFunctionImpl> {

    override fun get(): DeleteRowsFunctionImpl {
        // Nothing is looked up until an instance is requested, and each call yields a new
        // DeleteRowsFunctionImpl.
        return newInstance(repository.get(), contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<TableRowRepository>,
            contextProvider: Provider<FunctionImplContext>,
        ): DeleteRowsFunctionImpl_Factory {
            return DeleteRowsFunctionImpl_Factory(repository, contextProvider)
        }

        fun newInstance(repository: TableRowRepository, context: FunctionImplContext): DeleteRowsFunctionImpl {
            return DeleteRowsFunctionImpl(repository, context)
        }
    }
}
