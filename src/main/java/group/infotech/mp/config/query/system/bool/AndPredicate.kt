/*
 * An n-ary predicate over a component list whose operation and companion factory type are both
 * AND, built through Factory.
 */
package group.infotech.mp.config.query.system.bool

import group.infotech.mp.config.query.system.predicate.NaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class AndPredicate(list: List<QueryComponent>) : NaryPredicate(list) {
    override val operation: String = TYPE

    companion object : Factory(::AndPredicate) {
        override val TYPE: String = "AND"
    }
}
