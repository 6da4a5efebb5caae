/*
 * Negates the empty-text test by reusing EmptyTextPredicate's coalesced, trimmed comparison and
 * swapping its operator for !=.
 */
package group.infotech.mp.config.query.system.text.predicate

import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext

class NotEmptyTextPredicate(
	left: QueryComponent,
	right: QueryComponent
) : EmptyTextPredicate(left, right) {

	companion object : Predicate.Factory {

		override val TYPE: String = "NOT_EMPTY"

		/**
		 * Creates instances only from the older parsing context, passing its own constructor so
		 * the shared sides get the != operator.
		 */
		override fun createPredicate(context: QueryComponentParsingContext): Predicate =
			EmptyTextPredicate.emptyTextOperand(context.getOperand(), ::NotEmptyTextPredicate)
	}

	override val operation: String
		get() = "!="
}
