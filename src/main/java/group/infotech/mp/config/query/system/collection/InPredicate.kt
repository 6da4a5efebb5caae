/*
 * Binary predicate whose operation string is IN. The companion factory builds it from a left and a
 * right component under the type name IN.
 */
package group.infotech.mp.config.query.system.collection

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent

class InPredicate(
	left: QueryComponent,
	right: QueryComponent
) : BinaryPredicate(left, right) {
	
	override val operation: String = TYPE
	
	companion object : Factory(::InPredicate) {
		override val TYPE: String = "IN"
	}
}
