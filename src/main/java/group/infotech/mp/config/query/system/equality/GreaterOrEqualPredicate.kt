/*
 * Binary predicate with operation >=. The companion factory registers it as GREATER_OR_EQUAL and
 * the V2 factory as ge, and both call the same constructor.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class GreaterOrEqualPredicate(
	left: QueryComponent,
	right: QueryComponent
) : BinaryPredicate(left, right) {

	override val operation: String = ">="

	companion object : Factory(::GreaterOrEqualPredicate) {
		override val TYPE: String = "GREATER_OR_EQUAL"
	}

	object V2 : Factory(::GreaterOrEqualPredicate) {
		override val TYPE: String = "ge"
	}
}
