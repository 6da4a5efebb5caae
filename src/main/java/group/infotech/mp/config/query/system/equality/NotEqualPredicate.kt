/*
 * A binary not-equal predicate between two query components, buildable through two factories that
 * differ only in their type name.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class NotEqualPredicate(left: QueryComponent, right: QueryComponent) : BinaryPredicate(left, right) {

    companion object : BinaryPredicate.Factory(::NotEqualPredicate) {
        override val TYPE = "NOT_EQUAL"
    }

    /**
     * A second factory under a shorter type name; it constructs the same predicate as the
     * companion.
     */
    object V2 : BinaryPredicate.Factory(::NotEqualPredicate) {
        override val TYPE = "ne"
    }

    override val operation = "!="

}
