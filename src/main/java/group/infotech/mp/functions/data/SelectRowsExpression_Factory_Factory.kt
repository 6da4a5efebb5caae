/*
 * Builds SelectRowsExpression.Factory instances for injection. get resolves a TableRowRepository
 * from its Provider and hands it to the factory constructor, which takes only that one dependency
 * here.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider
import group.infotech.mp.config.table.TableRowRepository

class SelectRowsExpression_Factory_Factory(
    private val repository: Provider<TableRowRepository>,
) : Factory<SelectRowsExpression.Factory> {
    /**
     * A new factory is constructed on every call.
     */
    override fun get(): SelectRowsExpression.Factory = newInstance(repository.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<TableRowRepository>): SelectRowsExpression_Factory_Factory =
            SelectRowsExpression_Factory_Factory(repository)

        fun newInstance(repository: TableRowRepository): SelectRowsExpression.Factory =
            SelectRowsExpression.Factory(repository)
    }
}
