/*
 * Binary predicate with operation <=. The companion factory registers it as LESS_OR_EQUAL and the
 * V2 factory as le, and both call the same constructor.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class LessOrEqualPredicate(
	left: QueryComponent,
	right: QueryComponent
) : BinaryPredicate(left, right) {

	override val operation: String = "<="

	companion object : Factory(::LessOrEqualPredicate) {
		override val TYPE: String = "LESS_OR_EQUAL"
	}

	object V2 : Factory(::LessOrEqualPredicate) {
		override val TYPE: String = "le"
	}
}
