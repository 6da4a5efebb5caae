/*
 * A binary less-than predicate between two query components, buildable through two factories that
 * differ only in their type name.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class LessPredicate(left: QueryComponent, right: QueryComponent) : BinaryPredicate(left, right) {

    companion object : BinaryPredicate.Factory(::LessPredicate) {
        override val TYPE = "LESS"
    }

    /**
     * A second factory under a shorter type name; it constructs the same predicate as the
     * companion.
     */
    object V2 : BinaryPredicate.Factory(::LessPredicate) {
        override val TYPE = "lt"
    }

    override val operation = "<"

}
