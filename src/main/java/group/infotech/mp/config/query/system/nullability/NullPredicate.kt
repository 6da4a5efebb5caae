/*
 * Renders a null test on one operand in postfix form: operand, a space, then the operation.
 * Subclasses change only the operation text. The companion and V2 factories register it under
 * different type codes.
 */
package group.infotech.mp.config.query.system.nullability

import group.infotech.mp.config.query.system.predicate.UnaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext

open class NullPredicate(component: QueryComponent) : UnaryPredicate(component) {

    override val operation = "IS NULL"

    /**
     * The operand is written before the operator, unlike a prefix unary predicate.
     */
    override fun appendSql(context: QueryComponentBuildingContext) {
        appendOperand(context)
        // Without this space the operand's SQL would run straight into the keyword.
        context.append(' ')
        context.append(operation)
    }

    companion object : Factory(::NullPredicate) {

        override val TYPE = "NULL"

    }

    internal object V2 : UnaryPredicate.Factory(::NullPredicate) {

        override val TYPE = "isn"

    }
}
