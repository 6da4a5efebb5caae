/*
 * An n-ary predicate whose operation and companion factory type are both OR, built through
 * Factory.
 */
package group.infotech.mp.config.query.system.bool

import group.infotech.mp.config.query.system.predicate.NaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class OrPredicate(list: List<QueryComponent>) : NaryPredicate(list) {
    override val operation: String = TYPE

    companion object : Factory(::OrPredicate) {
        override val TYPE: String = "OR"
    }
}
