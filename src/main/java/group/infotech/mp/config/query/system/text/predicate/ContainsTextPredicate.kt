/*
 * Renders a CONTAINS predicate as an INSTR call over its left and right operands, registered under
 * the type CONTAINS through the shared binary predicate factory.
 */
package group.infotech.mp.config.query.system.text.predicate

import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.QueryComponentBuildingContext

class ContainsTextPredicate(
	left: QueryComponent,
	right: QueryComponent
) :  BinaryPredicate(left, right) {

	companion object : BinaryPredicate.Factory(::ContainsTextPredicate) {

		override val TYPE: String = "CONTAINS"
	}

	override val operation: String
		get() = ","

	/**
	 * INSTR is written before the superclass output, and the comma operation makes that output
	 * read as the call's argument list.
	 */
	override fun appendSql(context: QueryComponentBuildingContext) {
		context.append("INSTR")
		super.appendSql(context)
	}
}
