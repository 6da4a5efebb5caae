/*
 * Supplies SelectScalarExpression.Factory instances for injection by resolving a
 * SelectRowsExpression.Factory from its Provider and wrapping it, with the same shape as the
 * select-row factory provider.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider

class SelectScalarExpression_Factory_Factory(
    private val factory: Provider<SelectRowsExpression.Factory>,
) : Factory<SelectScalarExpression.Factory> {
    /**
     * Each call builds a new factory instance.
     */
    override fun get(): SelectScalarExpression.Factory = newInstance(factory.get())

    companion object {
        @JvmStatic
        fun create(factory: Provider<SelectRowsExpression.Factory>): SelectScalarExpression_Factory_Factory =
            SelectScalarExpression_Factory_Factory(factory)

        fun newInstance(factory: SelectRowsExpression.Factory): SelectScalarExpression.Factory =
            SelectScalarExpression.Factory(factory)
    }
}
