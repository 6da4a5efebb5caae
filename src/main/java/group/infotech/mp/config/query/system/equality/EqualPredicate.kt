/*
 * Binary predicate with operation ==. Two factories build it through the same constructor: the
 * companion under the type EQUAL and V2 under the type eq.
 */
package group.infotech.mp.config.query.system.equality

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class EqualPredicate(
	left: QueryComponent,
	right: QueryComponent
) : BinaryPredicate(left, right) {

	override val operation: String = "=="

	companion object : Factory(::EqualPredicate) {
		override val TYPE: String = "EQUAL"
	}

	object V2 : Factory(::EqualPredicate) {
		override val TYPE: String = "eq"
	}
}
