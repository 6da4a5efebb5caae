/*
 * A unary predicate over one component, whose operation and factory type are both NOT, built
 * through Factory.
 */
package group.infotech.mp.config.query.system.bool

import group.infotech.mp.config.query.system.predicate.UnaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class NotPredicate(component: QueryComponent) : UnaryPredicate(component) {
    override val operation: String = TYPE

    companion object : Factory(::NotPredicate) {
        override val TYPE: String = "NOT"
    }
}
