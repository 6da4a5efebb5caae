/*
 * Binary predicate with operation >. The companion factory registers it as GREATER and the V2
 * factory as gt, and both call the same constructor.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class GreaterPredicate(
	left: QueryComponent,
	right: QueryComponent
) : BinaryPredicate(left, right) {

	override val operation: String = ">"

	companion object : Factory(::GreaterPredicate) {
		override val TYPE: String = "GREATER"
	}

	object V2 : Factory(::GreaterPredicate) {
		override val TYPE: String = "gt"
	}
}
