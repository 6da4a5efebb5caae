/*
 * Tests whether text is empty by comparing a coalesced, trimmed operand to the empty text literal
 * with ==. Both parsing contexts go through emptyTextOperand, which builds the two sides.
 * Subclasses pass their own constructor to it, so only the operator changes.
 */
package group.infotech.mp.config.query.system.text.predicate

import group.infotech.mp.config.query.system.nullability.CoalesceExpression
import group.infotech.mp.config.query.system.predicate.BinaryPredicate
import group.infotech.mp.config.query.system.query.components.QueryComponent
import group.infotech.mp.config.query.system.query.components.operand.SingleOperandComponent
import group.infotech.mp.config.query.system.query.components.predicate.Predicate
import group.infotech.mp.config.query.system.query.parser.QueryComponentParsingContext
import group.infotech.mp.config.query.system.query.v2.PredicateFactory
import group.infotech.mp.config.query.system.query.v2.V2QueryComponentParsingContext
import group.infotech.mp.config.query.system.text.StringLiteralComponent
import group.infotech.mp.config.query.system.text.trim.TrimComponent

/**
 * Open so that NotEmptyTextPredicate can inherit the operand construction and override only the
 * operator.
 */
open class EmptyTextPredicate(
	left: QueryComponent,
	right: QueryComponent
) : BinaryPredicate(left, right) {

	/**
	 * Registered under EMPTY for both the older and the V2 parser.
	 */
	companion object : Predicate.Factory, PredicateFactory {

		override val TYPE: String = "EMPTY"

		/**
		 * The V2 context supplies the single operand through component(), the older context
		 * through getOperand().
		 */
		override fun createPredicate(context: V2QueryComponentParsingContext): Predicate =
			emptyTextOperand(context.component(), ::EmptyTextPredicate)

		override fun createPredicate(context: QueryComponentParsingContext) =
			emptyTextOperand(context.getOperand(), ::EmptyTextPredicate)

		// Compares the trimmed operand, with null treated as empty text, against the empty text literal.
		fun emptyTextOperand(operand: QueryComponent, factory: (QueryComponent, QueryComponent) -> Predicate) =
			factory(
				CoalesceExpression(
					listOf(
						TrimComponent.createDefault(operand),
						StringLiteralComponent.EMPTY_TEXT_COMPONENT
					)
				),
				StringLiteralComponent.EMPTY_TEXT_COMPONENT
			)
	}

	/**
	 * For example, an operand whose trimmed text is abc gives abc == empty text, so the predicate
	 * is false.
	 */
	override val operation: String
		get() = "=="
}
