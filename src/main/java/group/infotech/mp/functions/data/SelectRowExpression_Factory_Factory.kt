/*
 * Supplies SelectRowExpression.Factory instances for injection. It resolves a
 * SelectRowsExpression.Factory from its Provider on each get and wraps it through newInstance.
 */
package group.infotech.mp.functions.data

import dagger.internal.Factory
import dagger.internal.Provider

class SelectRowExpression_Factory_Factory(
    private val factory: Provider<SelectRowsExpression.Factory>,
) : Factory<SelectRowExpression.Factory> {
    override fun get(): SelectRowExpression.Factory = newInstance(factory.get())

    companion object {
        // create only stores the provider, and nothing is resolved until get is called.
        @JvmStatic
        fun create(factory: Provider<SelectRowsExpression.Factory>): SelectRowExpression_Factory_Factory =
            SelectRowExpression_Factory_Factory(factory)

        fun newInstance(factory: SelectRowsExpression.Factory): SelectRowExpression.Factory =
            SelectRowExpression.Factory(factory)
    }
}
