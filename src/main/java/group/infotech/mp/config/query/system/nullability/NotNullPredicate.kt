/*
 * A NullPredicate that swaps its operation to IS NOT NULL and keeps the parent's rendering of
 * operand, space, operation.
 */
package group.infotech.mp.config.query.system.nullability

import group.infotech.mp.config.query.system.predicate.UnaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class NotNullPredicate(component: QueryComponent) : NullPredicate(component) {

    override val operation = "IS NOT NULL"

    companion object : UnaryPredicate.Factory(::NotNullPredicate) {

        override val TYPE = "NOT_NULL"

    }

    /**
     * A second factory under a shorter type code; it builds the same predicate as the companion.
     */
    internal object V2 : UnaryPredicate.Factory(::NotNullPredicate) {
        override val TYPE = "inn"
    }
}
